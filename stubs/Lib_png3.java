// Stand-in for the outside PNG library Lib_png3, written from how smilegenerator.java uses it.
// The encoding is handed to the JDK's javax.imageio, which MicroEmulator runs on.
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.microedition.lcdui.Image;

public class Lib_png3 {

// Writes img as a PNG, transparency kept: 1, or -1 when it could not be written.
public static int save_png(Image img,String path) {
return save(new IIOImage[] {new IIOImage(picture(img,BufferedImage.TYPE_INT_ARGB),null,null)},"png",null,path);
}

static BufferedImage picture(Image img,int type) {
int w=img.getWidth(),h=img.getHeight();
int[] p=new int[w*h];
img.getRGB(p,0,w,0,0,w,h);
BufferedImage bi=new BufferedImage(w,h,type);
bi.setRGB(0,0,w,h,p,0,w);
return bi;
}

// Encodes the frames in format, one picture or an animation, then writes the file through
// Lib_jsr75: 1, or -1 when it could not be written.
static int save(IIOImage[] frames,String format,ImageWriteParam param,String path) {
try {
ImageWriter wr=(ImageWriter)ImageIO.getImageWritersByFormatName(format).next();
ByteArrayOutputStream out=new ByteArrayOutputStream();
ImageOutputStream ios=ImageIO.createImageOutputStream(out);
wr.setOutput(ios);
if (frames.length==1) {
wr.write(null,frames[0],param);
} else {
wr.prepareWriteSequence(null);
for (int i=0;i<frames.length;i++) {
wr.writeToSequence(frames[i],param);
}
wr.endWriteSequence();
}
ios.close();
return Lib_jsr75.write(path,out.toByteArray());
} catch (Exception e) {
return -1;
}
}

}
