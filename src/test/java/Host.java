import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the program in MicroEmulator headless, in this JVM, and works it as a user would: keys go
 * through the host, and the showing screen is the innermost smilegenerator method of the program's
 * thread, drawfon and load aside.
 */
public class Host {

static boolean started;

static void start() throws Exception {
// Only the first call starts the emulator; every test class shares the one running MIDlet.
if (!started) {
started=true;
Headless.main(new String[] {"--usesystemclassloader","--impl","org.microemu.cldc.file.FileSystem","FW"});
}
}

// Starts the program and leaves its loading screen for the start menu.
static void toStart() throws Exception {
start();
until("the pictures",new Check() {
public boolean ok() {
// Face 10 being 64 wide marks the pictures as loaded.
return smilegenerator.imf[10].getWidth()==64;
}
});
key(-5);
on("start");
}

// Pictures of the test's own: each face one colour below eight clear rows, each eyes and lips
// picture a block of its own colour.
static void pictures() {
// Call this after toStart, once loading has filled the three arrays.
for (int i=0;i<=43;i++) {
// Face 0 is 0xff00a050 and face 1 is 0xff14a050. From face 13 on, red wraps past 255 (13*20=260).
// It repeats only every 64 faces, so all 44 colours differ.
smilegenerator.imf[i]=picture(0,8,64,56,0xff000000|(i*20)<<16|0xa050);
smilegenerator.ime[i]=picture(0,8,8,8,0xff0000ff|i*5<<8);
smilegenerator.iml[i]=picture(8,8,8,8,0xff00ff00|i*5<<16);
}
}

// A 64x64 picture, transparent but for a w x h block of argb at x, y.
static Image picture(int x,int y,int w,int h,int argb) {
int[] p=new int[64*64];
for (int i=0;i<p.length;i++) {
// i%64 is the column and i/64 the row.
p[i]=i%64>=x && i%64<x+w && i/64>=y && i/64<y+h ? argb : 0;
}
return Image.createRGBImage(p,64,64,true);
}

static String screen() {
// The 10 spare slots hold threads started between the count and the enumerate, which drops any
// that do not fit.
Thread[] all=new Thread[Thread.activeCount()+10];
int n=Thread.enumerate(all);
for (int i=0;i<n;i++) {
StackTraceElement[] st=all[i].getStackTrace();
// Frame 0 is the top of the stack, so the first smilegenerator frame found is the innermost.
for (int j=0;j<st.length;j++) {
if (st[j].getClassName().equals("smilegenerator") && !st[j].getMethodName().equals("drawfon") && !st[j].getMethodName().equals("load")) {
return st[j].getMethodName();
}
}
}
// "" when no thread is inside smilegenerator, as after the MIDlet has ended.
return "";
}

static void until(String what,Check c) throws Exception {
// Gives up after 20 s; the error names the screen and the text then shown.
long end=System.currentTimeMillis()+20000;
while (!c.ok()) {
if (System.currentTimeMillis()>end) {
throw new AssertionError("timed out waiting for "+what+"; screen "+screen()+" text "+shown());
}
Thread.sleep(5);
}
}

interface Check {
boolean ok() throws Exception;
}

static void on(final String name) throws Exception {
until(name,new Check() {
public boolean ok() {
return screen().equals(name);
}
});
}

// Presses a key through the host and waits until the canvas has had it and the screen has taken it.
static void key(int code) throws Exception {
final boolean[] had=new boolean[1];
MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(code);
// callSerially runs after events already queued. Once had[0] is set, keyPressed has run for this
// key.
Display.getDisplay(FW.fw).callSerially(new Runnable() {
public void run() {
had[0]=true;
}
});
until("key "+code,new Check() {
public boolean ok() {
// KC==0 alone could hold before the key has arrived.
return had[0] && M.KC==0;
}
});
}

// The text in the Lib_font32 text window, its wrapped lines joined again.
static String shown() {
// toArray takes a snapshot, since the program's thread rewrites lines on every pass.
Object[] lines=Lib_font32.lines.toArray();
String s="";
for (int i=0;i<lines.length;i++) {
s=s+(i==0 ? "" : " ")+lines[i];
}
return s;
}

// Waits until the text window shows text; the screens write it anew on every pass.
static void text(final String text) throws Exception {
until(text,new Check() {
public boolean ok() {
return shown().equals(text);
}
});
}

static int pixel(Image img,int x,int y) {
int[] c=new int[1];
img.getRGB(c,0,1,x,y,1,1);
return c[0];
}

}
