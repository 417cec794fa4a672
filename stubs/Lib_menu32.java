// Stand-in for the outside menu library Lib_menu32, written from how smilegenerator.java uses it.
// The menu is a list of text items drawn on M.G with Lib_font32, the cursor behind the selected one.
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Lib_menu32 {

static Vector items=new Vector();
static Image cursor;
static int sel,top,sx,wx,wy,ww,wh,fn,fs;
static long moved;

// A w x h image of the colour argb.
public static Image createcursor(int w,int h,int argb) {
int[] p=new int[w*h];
for (int i=0;i<p.length;i++) {
p[i]=argb;
}
return Image.createRGBImage(p,w,h,true);
}

public static void init() {
items.removeAllElements();
sel=0;
top=0;
sx=0;
}

public static void loadcursor(Image img) {
cursor=img;
}

public static void setmenuwindow(int x,int y,int w,int h) {
wx=x;
wy=y;
ww=w;
wh=h;
}

public static void menufonts(int normal,int selected) {
fn=normal;
fs=selected;
}

// The "no icon" value; items are drawn as text alone.
public static Image none() {
return null;
}

public static void additem2(Image icon,String text,String extra) {
items.addElement(text);
}

static int rowheight() {
return cursor.getHeight();
}

public static void drawmenu() {
int rows=Math.max(1,wh/rowheight());
if (sel<top) {
top=sel;
}
if (sel>=top+rows) {
top=sel-rows+1;
}
for (int i=top;i<items.size() && i<top+rows;i++) {
drawitem(i);
}
}

static void drawitem(int i) {
int y=wy+(i-top)*rowheight();
int cx=M.G.getClipX(),cy=M.G.getClipY(),cw=M.G.getClipWidth(),ch=M.G.getClipHeight();
M.G.clipRect(wx,y,ww,rowheight());
if (i==sel) {
M.G.drawImage(cursor,wx,y,Graphics.TOP|Graphics.LEFT);
}
Lib_font32.font(i==sel ? fs : fn);
Lib_font32.drawstring((String)items.elementAt(i),wx+2-(i==sel ? sx : 0),y);
M.G.setClip(cx,cy,cw,ch);
}

public static void cursorup() {
if (sel>0) {
sel--;
}
sx=0;
}

public static void cursordown() {
if (sel<items.size()-1) {
sel++;
}
sx=0;
}

public static int selected() {
return sel;
}

public static String selecteditem() {
return (String)items.elementAt(sel);
}

// Every 50 ms moves a selected item too wide for the window 2 pixels along, then back to its start.
public static void scroll() {
if (System.currentTimeMillis()-moved<50) {
return;
}
moved=System.currentTimeMillis();
Lib_font32.font(fs);
int over=Lib_font32.textwidth(selecteditem())+4-ww;
if (over<=0) {
return;
}
sx=sx>=over ? 0 : sx+2;
drawitem(sel);
M.T.repaint();
}

}
