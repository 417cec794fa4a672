import javax.microedition.lcdui.Image;

// The logo, the title and soft-key bar, the title icon and the menu cursor.
public class Pictures {
public Image logo;
public Image bar;
public Image icon;
public Image cur;
}
