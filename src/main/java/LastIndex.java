// The highest picture index of the eyes, the lips and the faces.
public class LastIndex {
public int e;
public int l;
public int f;
}
