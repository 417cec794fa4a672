// Stand-in for the outside JPEG library Lib_jpeg, written from how smilegenerator.java uses it.
import java.awt.image.BufferedImage;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.microedition.lcdui.Image;

public class Lib_jpeg {

// Writes img as a JPEG of quality 0 to 100 to file:///path.
public static void saveimagetofile(Image img,int quality,String path) {
ImageWriteParam param=((ImageWriter)ImageIO.getImageWritersByFormatName("jpeg").next()).getDefaultWriteParam();
param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
param.setCompressionQuality(quality/100f);
Lib_png3.save(new IIOImage[] {new IIOImage(Lib_png3.picture(img,BufferedImage.TYPE_INT_RGB),null,null)},"jpeg",param,path);
}

}
