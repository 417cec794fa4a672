// Stand-in for the outside library Lib_alpha, written from how smilegenerator.java uses it.
import javax.microedition.lcdui.Image;

public class Lib_alpha {

public static int getcolor(Image img,int x,int y) {
int[] c=new int[1];
img.getRGB(c,0,1,x,y,1,1);
return c[0];
}

// A copy of img with every pixel of colour from set to to.
public static Image replacecolor(Image img,int from,int to) {
int w=img.getWidth(),h=img.getHeight();
int[] p=new int[w*h];
img.getRGB(p,0,w,0,0,w,h);
for (int i=0;i<p.length;i++) {
if (p[i]==from) {
p[i]=to;
}
}
return Image.createRGBImage(p,w,h,true);
}

}
