import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

// Jobs 1 to 4: loading, the start menu, about and the exit prompt. The last one ends the MIDlet.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

/**
 * Written by the emulator's message thread and read by the test's thread.
 */
static volatile String request="";

@BeforeClass
public static void start() throws Exception {
// A platform request reaches the test as the text of this message.
Message.addListener(new MessageListener() {
public void showMessage(int level,String title,String text,Throwable t) {
request=text;
}
});
Host.start();
}

@Test
public void job1Loading() throws Exception {
Host.until("pictures",new Host.Check() {
public boolean ok() {
return smilegenerator.imf[10].getWidth()==64;
}
});
assertEquals(64,smilegenerator.ime[43].getWidth());
assertEquals(64,smilegenerator.iml[42].getWidth());
// Slot 11 holds a 1-pixel picture, unlike faces 0 to 10.
assertEquals(1,smilegenerator.imf[11].getWidth());
// the left soft key leaves the loading screen and does not open about
Host.key(-6);
Host.on("start");
// The pause would show a second handling of the same key.
Thread.sleep(300);
assertEquals("start",Host.screen());
// a pause and resume, as a call brings, keeps the canvas that the first startApp made
M m=M.T;
MIDletBridge.getMIDletAccess().pauseApp();
MIDletBridge.getMIDletAccess().startApp();
assertSame(m,M.T);
}

@Test
public void job2StartMenu() throws Exception {
Host.key(-6);
Host.on("about");
Host.key(-7);
Host.on("start");
Host.key(53);
Host.on("step1");
Host.key(-6);
Host.on("start");
Host.key(-5);
Host.on("step1");
Host.key(-6);
Host.on("start");
Host.key(-7);
Host.on("exit");
Host.key(-7);
Host.on("start");
}

@Test
public void job3About() throws Exception {
Host.key(-6);
Host.on("about");
Host.text(smilegenerator.lan.about_txt.replace('\r',' '));
Host.key(56);
Host.key(50);
Host.key(-6);
Host.until("the forum address",new Host.Check() {
public boolean ok() {
// endsWith, because the message puts text before the address.
return request.endsWith("http://smilegen.example/forum/6/18/2/");
}
});
Host.key(-7);
Host.on("start");
}

@Test
public void job4Exit() throws Exception {
Host.key(-7);
Host.on("exit");
Host.text(smilegenerator.lan.exittext);
// Sent directly: Host.key would wait for KC to clear, which an ended MIDlet need never do.
MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(-6);
Host.until("the end of the MIDlet",new Host.Check() {
public boolean ok() {
// Once the MIDlet has ended, it is no longer the current one.
return MIDletBridge.getCurrentMIDlet()!=FW.fw;
}
});
}

}
