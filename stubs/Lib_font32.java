// Stand-in for the outside font library Lib_font32, written from how smilegenerator.java uses it.
// It draws MIDP system fonts on M.G and word-wraps text in a scrolling text window.
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Lib_font32 {

static Font[] fonts;
static int[] colors;
static int cur=0;
static int wx,wy,ww,wh,off;
static Vector lines=new Vector();

public static void init(int n) {
fonts=new Font[n];
colors=new int[n];
}

public static void font(int i) {
cur=i;
}

// "Name_7" is 7 pixels high, "Name_10" 10; a trailing "w" draws white instead of black.
public static void loadfont(String name) {
String px=name.substring(name.lastIndexOf('_')+1);
boolean white=px.endsWith("w");
int h=Integer.parseInt(white ? px.substring(0,px.length()-1) : px);
fonts[cur]=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,h<=8 ? Font.SIZE_SMALL : h<=12 ? Font.SIZE_MEDIUM : Font.SIZE_LARGE);
colors[cur]=white ? 0xffffff : 0;
}

public static void drawstring(String s,int x,int y) {
M.G.setFont(fonts[cur]);
M.G.setColor(colors[cur]);
M.G.drawString(s,x,y,Graphics.TOP|Graphics.LEFT);
}

public static int textwidth(String s) {
return fonts[cur].stringWidth(s);
}

public static int textheight() {
return fonts[cur].getHeight();
}

public static void textwindow(int x,int y,int w,int h) {
wx=x;
wy=y;
ww=w;
wh=h;
off=0;
}

// Word-wraps text to the window's width with the current font; '\r' breaks a line.
public static void format(String text,int mode) {
lines.removeAllElements();
int start=0;
while(true){
int end=text.indexOf('\r',start);
String par=text.substring(start,end<0 ? text.length() : end);
String line="";
int p=0;
while(p<par.length()){
int sp=par.indexOf(' ',p);
String word=par.substring(p,sp<0 ? par.length() : sp);
String next=line.length()==0 ? word : line+" "+word;
if (line.length()>0 && textwidth(next)>ww) {
lines.addElement(line);
next=word;
}
line=next;
p=sp<0 ? par.length() : sp+1;
}
lines.addElement(line);
if (end<0) {
break;
}
start=end+1;
}
}

public static void drawtextwindow() {
int cx=M.G.getClipX(),cy=M.G.getClipY(),cw=M.G.getClipWidth(),ch=M.G.getClipHeight();
M.G.clipRect(wx,wy,ww,wh);
for (int i=0;i<lines.size();i++) {
drawstring((String)lines.elementAt(i),wx,wy-off+i*textheight());
}
M.G.setClip(cx,cy,cw,ch);
}

public static void moveup(int n) {
off=Math.max(0,off-n);
}

public static void movedown(int n) {
off=Math.max(0,Math.min(off+n,lines.size()*textheight()-wh));
}

}
