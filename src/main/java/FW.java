import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts. It shows the canvas M and runs smilegenerator.init() on its own
 * thread; every screen after that is drawn from there.
 */
public class FW extends MIDlet implements CommandListener, Runnable {

public static FW fw;
public static Form F;
public static Displayable CD;
// The last command the user chose. saveas() polls it from the program's thread.
public static volatile Command LC;

/**
 * A resume also lands here, so the check below must come before anything is created a second time.
 */
public void startApp() {
// A resume after pauseApp goes on where the program's thread is.
if (fw==this) {
return;
}
// fw is set before the thread starts, so the guard above turns every later call into a resume.
fw=this;
F=new Form("");
F.setCommandListener(this);
// The constructor stores itself in M.T, which the next two lines read.
new M();
Display.getDisplay(this).setCurrent(M.T);
CD=M.T;
// Started last, so fw, F, CD and M.T are all set before init runs.
new Thread(this).start();
}

public void run() {
try {
// An exception ends the thread once its trace is printed; the last drawn screen stays shown.
smilegenerator.init();
} catch (Exception e) {
e.printStackTrace();
}
}

public void commandAction(Command c,Displayable d) {
LC=c;
}

public void pauseApp() {
}

public void destroyApp(boolean unconditional) {
notifyDestroyed();
}

}
