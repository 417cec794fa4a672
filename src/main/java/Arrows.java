import javax.microedition.lcdui.Image;

// The arrow pictures: right and left, and their 16x16 versions shown while a key is held.
public class Arrows {
public Image r;
public Image l;
public Image ra;
public Image la;
}
