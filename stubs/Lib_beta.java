// Stand-in for the outside library Lib_beta, written from how smilegenerator.java uses it.
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Lib_beta {

static Image image;
static Graphics other;

public static void createimage(int w,int h) {
image=Image.createImage(w,h);
other=image.getGraphics();
}

// Swaps M.G with the image's graphics: the first call draws into the image, the second gives the
// screen back.
public static void replace() {
Graphics g=M.G;
M.G=other;
other=g;
}

public static Image getimage() {
return image;
}

}
