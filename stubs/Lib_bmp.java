// Stand-in for the outside BMP library Lib_bmp, written from how smilegenerator.java uses it.
import java.awt.image.BufferedImage;
import javax.imageio.IIOImage;
import javax.microedition.lcdui.Image;

public class Lib_bmp {

// Writes img as a 24-bit BMP to file:///path.
public static void savebmp(Image img,String path) {
Lib_png3.save(new IIOImage[] {new IIOImage(Lib_png3.picture(img,BufferedImage.TYPE_INT_RGB),null,null)},"bmp",null,path);
}

}
