// Stand-in for the outside GIF library Lib_gif, written from how smilegenerator.java uses it.
import java.awt.image.BufferedImage;
import java.util.Vector;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.microedition.lcdui.Image;

public class Lib_gif {

static Vector frames=new Vector();
static int delay=0;

// Starts a new GIF of n frames.
public static void init(int n) {
frames=new Vector(n);
delay=0;
}

// The time each frame is shown, in hundredths of a second.
public static void set_delay(int d) {
delay=d;
}

public static void add_frame(Image img) {
frames.addElement(img);
}

// Writes the frames to file:///path.
public static void close(String path) throws Exception {
ImageWriter wr=(ImageWriter)ImageIO.getImageWritersByFormatName("gif").next();
IIOImage[] out=new IIOImage[frames.size()];
for (int i=0;i<out.length;i++) {
BufferedImage bi=Lib_png3.picture((Image)frames.elementAt(i),BufferedImage.TYPE_INT_ARGB);
IIOMetadata md=wr.getDefaultImageMetadata(new ImageTypeSpecifier(bi),null);
String f=md.getNativeMetadataFormatName();
IIOMetadataNode root=new IIOMetadataNode(f);
IIOMetadataNode gce=new IIOMetadataNode("GraphicControlExtension");
gce.setAttribute("disposalMethod","none");
gce.setAttribute("userInputFlag","FALSE");
gce.setAttribute("transparentColorFlag","FALSE");
gce.setAttribute("delayTime",String.valueOf(delay));
gce.setAttribute("transparentColorIndex","0");
root.appendChild(gce);
md.mergeTree(f,root);
out[i]=new IIOImage(bi,null,md);
}
Lib_png3.save(out,"gif",null,path);
}

}
