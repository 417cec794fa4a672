import javax.microedition.lcdui.Image;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the program in MicroEmulator headless, in this JVM, and works it as a user would: keys go
 * through the host, and the showing screen is the innermost smilegenerator method of the
 * program's thread.
 */
public class Host {

static boolean started;

static void start() throws Exception {
if (!started) {
started=true;
Headless.main(new String[] {"--usesystemclassloader","--impl","org.microemu.cldc.file.FileSystem","FW"});
}
}

static String screen() {
Thread[] all=new Thread[Thread.activeCount()+10];
int n=Thread.enumerate(all);
for (int i=0;i<n;i++) {
StackTraceElement[] st=all[i].getStackTrace();
for (int j=0;j<st.length;j++) {
if (st[j].getClassName().equals("smilegenerator")) {
return st[j].getMethodName();
}
}
}
return "";
}

static void until(String what,Check c) throws Exception {
long end=System.currentTimeMillis()+20000;
while (!c.ok()) {
if (System.currentTimeMillis()>end) {
throw new AssertionError("timed out waiting for "+what+"; screen "+screen());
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

// Presses a key through the host and waits until the screen has taken it.
static void key(int code) throws Exception {
MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(code);
until("key "+code,new Check() {
public boolean ok() {
return M.KC==0;
}
});
}

// The text in the Lib_font32 text window, its wrapped lines joined again.
static String shown() {
String s="";
for (int i=0;i<Lib_font32.lines.size();i++) {
s=s+(i==0 ? "" : " ")+Lib_font32.lines.elementAt(i);
}
return s;
}

static int pixel(Image img,int x,int y) {
int[] c=new int[1];
img.getRGB(c,0,1,x,y,1,1);
return c[0];
}

}
