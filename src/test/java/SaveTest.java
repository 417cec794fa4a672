import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Vector;
import javax.imageio.ImageIO;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

// Jobs 10 and 11: the save browser and the save-as form, writing under the test's user.home.
public class SaveTest {

/**
 * The emulator's folder for root c/; e/ lies beside it, which job11SaveError uses.
 */
static File c=new File(System.getProperty("user.home"),".microemulator/filesystem/c");

@BeforeClass
public static void start() throws Exception {
// Gives the browser a folder to enter in job10Browser.
new File(c,"sub").mkdirs();
Host.toStart();
Host.pictures();
}

// From the start menu to the save browser with face, eyes and lips 0, and effect 1 or none.
static void browser(boolean negative) throws Exception {
// 53 is the '5' key. It leads from the start menu to step1 and on to the effect chooser.
Host.key(53);
Host.key(53);
Host.on("step1_e");
if (negative) {
Host.key(54);
Host.key(54);
}
// These presses pass the effect, eyes 0, lips 0 and the result screen in turn.
for (int i=0;i<4;i++) {
Host.key(53);
}
Host.on("save");
}

// Chooses the format on the save-as form, hands its OK command to the host and waits for the
// message; then fire returns to the start menu.
static void ok(int format,String message) throws Exception {
Host.until("the form",new Host.Check() {
public boolean ok() {
// Waits for the save-as form with its two items, the second holding all four formats.
return FW.CD==FW.F && FW.F.size()==2 && ((ChoiceGroup)FW.F.get(1)).size()==4;
}
});
((ChoiceGroup)FW.F.get(1)).setSelectedIndex(format,true);
// Displayable has no public way to list its commands; reflection reaches the declared getCommands.
// Its first element is taken as OK.
Method commands=Displayable.class.getDeclaredMethod("getCommands");
commands.setAccessible(true);
Command ok=(Command)((Vector)commands.invoke(FW.F)).elementAt(0);
// Sent through the host, the command reaches FW.commandAction, which sets FW.LC.
MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(ok,FW.F);
Host.text(message);
Host.key(53);
Host.on("start");
}

static String saved(String name,String path) {
// Must match the program's message letter for letter, the space before '!' included.
return "Файл "+name+" успешно сохранён в директории "+path+" !";
}

// The face's colour, the eyes' block and the background, each channel within 8.
static void composed(File f,int background) throws Exception {
BufferedImage img=ImageIO.read(f);
// The samples are the face at its centre, the eyes' block at (2,10), and the clear rows above the
// face at (60,2).
int[] want={0xff00a050,0xff0000ff,background};
int[] got={img.getRGB(32,32),img.getRGB(2,10),img.getRGB(60,2)};
for (int i=0;i<3;i++) {
// s steps through blue, green, red and alpha; JPEG's lossy encoding needs the tolerance of 8.
for (int s=0;s<32;s+=8) {
assertTrue(f+": "+Integer.toHexString(got[i]),Math.abs((want[i]>>>s&0xff)-(got[i]>>>s&0xff))<=8);
}
}
}

@Test
public void job10Browser() throws Exception {
browser(true);
Host.key(-6);
Host.on("step4");
Host.key(53);
Host.on("save");
Host.key(56);
Host.key(53);
Host.key(56);
Host.key(53);
Host.key(-6);
Host.key(53);
ok(0,saved("Smile_0_0_0.png","c/"));
assertTrue(new File(c,"Smile_0_0_0.png").isFile());
browser(true);
Host.key(56);
Host.key(53);
Host.key(56);
Host.key(-7);
ok(3,saved("Smile_0_0_0_1.bmp","c/sub/"));
assertTrue(new File(c,"sub/Smile_0_0_0_1.bmp").isFile());
}

@Test
public void job11Formats() throws Exception {
String[] ext={"png","gif","jpg","bmp"};
for (int f=0;f<4;f++) {
browser(false);
Host.key(-2);
Host.key(-5);
Host.key(-5);
ok(f,saved("Smile_0_0_0."+ext[f],"c/"));
// A PNG keeps the clear rows clear (0). The other formats carry 0xfffffffe, the result screen's
// background.
composed(new File(c,"Smile_0_0_0."+ext[f]),f==0 ? 0 : 0xfffffffe);
}
}

@Test
public void job11SaveError() throws Exception {
// a folder stands where the PNG would go in e/
new File(c,"../e/Smile_0_0_0.png").mkdirs();
browser(false);
Host.key(56);
Host.key(56);
Host.key(53);
Host.key(53);
// The folder makes the write fail, and save_error is expected instead of the saved message.
ok(0,smilegenerator.lan.save_error);
assertTrue(new File(c,"../e/Smile_0_0_0.png").isDirectory());
}

}
