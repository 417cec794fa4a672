// The platform name and its left and right soft-key codes.
public class R_3 {
public String pl;
public int l;
public int r;
}
