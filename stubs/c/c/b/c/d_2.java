package c.c.b.c;

/** Stand-in for the consent SDK's request parameters. */
public class d_2 {
    public static class a_2 {
        /** Sets the debug settings. */
        public a_2 a(c.c.b.c.a_2 debugSettings) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
