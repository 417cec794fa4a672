import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen canvas. Every screen draws on G, the graphics of the off-screen image I, and
 * paint shows I. KC holds the code of the last key pressed until a screen reads and clears it.
 */
public class M extends Canvas {

public static M T;
public static Image I;
public static Graphics G;
public static volatile int KC=0;

public M() {
setFullScreenMode(true);
T=this;
I=Image.createImage(getWidth(),getHeight());
G=I.getGraphics();
}

protected void paint(Graphics g) {
g.drawImage(I,0,0,Graphics.TOP|Graphics.LEFT);
}

protected void keyPressed(int code) {
// Each press overwrites KC, so a press not yet read is lost.
KC=code;
}

}
