// The platform name and its left and right soft-key codes.
public class Keys {
public String pl;
public int l;
public int r;
}
