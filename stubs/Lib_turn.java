// Stand-in for the outside image library Lib_turn, written from how smilegenerator.java uses it.
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Lib_turn {

// img turned clockwise by 90, 180 or 270 degrees; any other angle gives an unturned copy.
public static Image rotate(Image img,int degrees) {
int t=degrees==90 ? Sprite.TRANS_ROT90 : degrees==180 ? Sprite.TRANS_ROT180 : degrees==270 ? Sprite.TRANS_ROT270 : Sprite.TRANS_NONE;
return Image.createImage(img,0,0,img.getWidth(),img.getHeight(),t);
}

}
