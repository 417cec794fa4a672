// Stand-in for the outside image-effect library Lib_effects, written from how smilegenerator.java
// uses it.
import javax.microedition.lcdui.Image;

public class Lib_effects {

// A new image of img's size with effect n applied, transparency kept: 0 grey, 1 negative,
// 2 darker, 3 lighter, 4 sepia, 5 smoothed, 6 rows shifted along a wave.
public static Image effect(Image img,int n) {
int w=img.getWidth(),h=img.getHeight();
int[] p=new int[w*h];
img.getRGB(p,0,w,0,0,w,h);
int[] o=new int[w*h];
for (int y=0;y<h;y++) {
for (int x=0;x<w;x++) {
int c=p[y*w+x];
int r=(c>>16)&0xff,g=(c>>8)&0xff,b=c&0xff;
int grey=(r*30+g*59+b*11)/100;
if (n==0) {
r=grey;
g=grey;
b=grey;
} else if (n==1) {
r=255-r;
g=255-g;
b=255-b;
} else if (n==2) {
r=r/2;
g=g/2;
b=b/2;
} else if (n==3) {
r=r+(255-r)/2;
g=g+(255-g)/2;
b=b+(255-b)/2;
} else if (n==4) {
r=Math.min(255,grey+40);
g=Math.min(255,grey+20);
b=Math.max(0,grey-20);
} else if (n==5) {
r=0;
g=0;
b=0;
int k=0;
for (int yy=Math.max(0,y-1);yy<=Math.min(h-1,y+1);yy++) {
for (int xx=Math.max(0,x-1);xx<=Math.min(w-1,x+1);xx++) {
int d=p[yy*w+xx];
r+=(d>>16)&0xff;
g+=(d>>8)&0xff;
b+=d&0xff;
k++;
}
}
r/=k;
g/=k;
b/=k;
} else if (n==6) {
int s=(int)(3*Math.sin(y/3.0));
o[y*w+x]=p[y*w+(x+s+w)%w];
continue;
}
o[y*w+x]=(c&0xff000000)|(r<<16)|(g<<8)|b;
}
}
return Image.createRGBImage(o,w,h,true);
}

}
