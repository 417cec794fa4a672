/*
 * Works the face, effect, eyes and lips choosers by key and checks the drawn result by sampling
 * three pixels of M.I: the face centre, the eyes block and the lips block. Tests run in name
 * order, each starting on the screen the one before left, so they only pass as a run.
 */
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// Jobs 5 to 9: the face, effect, eyes and lips choosers and the result, on the test's pictures.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SmileyTest {

static int fx,fy;

@BeforeClass
public static void start() throws Exception {
Host.toStart();
Host.pictures();
// The 64x64 face is centred; a 240x320 screen gives 88 and 128.
fx=(smilegenerator.wi-64)/2;
fy=(smilegenerator.hi-64)/2;
}

// Waits until the screen shows the face i with effect e, the eyes and the lips given (-1 none).
static void shows(final int i,final int e,final int eyes,final int lips) throws Exception {
Image f=e==-1 ? smilegenerator.imf[i] : Lib_effects.effect(smilegenerator.imf[i],e);
final int face=Host.pixel(f,32,32);
// With no eyes or lips drawn, that sample point shows the face colour instead.
final int eye=eyes==-1 ? face : Host.pixel(smilegenerator.ime[eyes],0,8);
final int lip=lips==-1 ? face : Host.pixel(smilegenerator.iml[lips],8,8);
Host.until("face "+i+" effect "+e+" eyes "+eyes+" lips "+lips,new Host.Check() {
public boolean ok() {
return Host.pixel(M.I,fx+32,fy+32)==face && Host.pixel(M.I,fx+2,fy+10)==eye && Host.pixel(M.I,fx+10,fy+10)==lip;
}
});
}

@Test
public void job5Face() throws Exception {
Host.key(53);
Host.on("step1");
shows(0,-1,-1,-1);
Host.key(52);
// Key 52 from face 0 wraps back to face 10, the last loaded.
shows(10,-1,-1,-1);
Host.key(54);
shows(0,-1,-1,-1);
Host.key(-4);
shows(1,-1,-1,-1);
Host.key(-5);
Host.on("step1_e");
}

@Test
public void job6Effect() throws Exception {
Host.key(-3);
Host.key(52);
Host.key(52);
shows(1,4,-1,-1);
for (int n=0;n<5;n++) {
Host.key(54);
}
shows(1,1,-1,-1);
Host.key(-6);
Host.on("step1");
shows(1,1,-1,-1);
Host.key(53);
Host.on("step1_e");
Host.key(53);
Host.on("step2");
}

@Test
public void job7Eyes() throws Exception {
shows(1,1,0,-1);
Host.key(52);
shows(1,1,43,-1);
Host.key(54);
Host.key(54);
shows(1,1,1,-1);
Host.key(-6);
Host.on("step1_e");
Host.key(53);
shows(1,1,1,-1);
Host.key(53);
Host.on("step3");
}

@Test
public void job8Lips() throws Exception {
shows(1,1,1,0);
Host.key(52);
shows(1,1,1,42);
Host.key(54);
Host.key(54);
shows(1,1,1,1);
Host.key(-6);
Host.on("step2");
Host.key(53);
shows(1,1,1,1);
Host.key(53);
Host.on("step4");
}

@Test
public void job9Result() throws Exception {
shows(1,1,1,1);
// The top rows of the test faces are clear, so this point shows the result screen's background.
Host.until("the background",new Host.Check() {
public boolean ok() {
return Host.pixel(M.I,fx+60,fy+2)==0xfffffffe;
}
});
Host.text(smilegenerator.lan.s4text);
Host.key(-6);
Host.on("step3");
shows(1,1,1,1);
Host.key(53);
Host.on("step4");
// Starting again resets every choice, hence face 0 with no effect, eyes or lips.
Host.key(-7);
Host.on("step1");
shows(0,-1,-1,-1);
}

}
