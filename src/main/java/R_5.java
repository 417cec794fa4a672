// The highest picture index of the eyes, the lips and the faces.
public class R_5 {
public int e;
public int l;
public int f;
}
