import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

/**
 * Helpers for the items of the form FW.F. Each item is known by its index in the form.
 */
public class FS {

// Appends a text field and returns its index.
public static int Lj(String label,String text,int maxSize,int constraints) {
return FW.F.append(new TextField(label,text,maxSize,constraints));
}

// Appends a choice group of the given type and returns its index.
public static int Lj(String label,int choiceType) {
return FW.F.append(new ChoiceGroup(label,choiceType));
}

// Appends text to the choice group at item and returns the new element's index.
public static int I(int item,String text) {
return ((ChoiceGroup)FW.F.get(item)).append(text,null);
}

// The selected index of the choice group at item, -1 when none.
public static int L(int item) {
return ((ChoiceGroup)FW.F.get(item)).getSelectedIndex();
}

// The text of the text field at item.
public static String ja(int item) {
return ((TextField)FW.F.get(item)).getString();
}

}
