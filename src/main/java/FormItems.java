import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

/**
 * Helpers for the items of the form FW.F. Each item is known by its index in the form.
 */
public class FormItems {

// Appends a text field and returns its index.
public static int addtextfield(String label,String text,int maxSize,int constraints) {
// Form.append gives the new item's index, which the other helpers take; deleting an earlier item
// would shift it.
return FW.F.append(new TextField(label,text,maxSize,constraints));
}

// Appends a choice group of the given type and returns its index.
public static int addchoicegroup(String label,int choiceType) {
return FW.F.append(new ChoiceGroup(label,choiceType));
}

// Appends text to the choice group at item and returns the new element's index.
public static int addchoice(int item,String text) {
// The element gets no image; a ClassCastException follows if item is not a ChoiceGroup.
return ((ChoiceGroup)FW.F.get(item)).append(text,null);
}

// The selected index of the choice group at item, -1 when none.
public static int selectedindex(int item) {
return ((ChoiceGroup)FW.F.get(item)).getSelectedIndex();
}

// The text of the text field at item.
public static String getstring(int item) {
// Throws ClassCastException if item is not a TextField.
return ((TextField)FW.F.get(item)).getString();
}

}
