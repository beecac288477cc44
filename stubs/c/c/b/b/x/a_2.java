package c.c.b.b.x;

/** Stand-in for a library interface that UIActivity implements; nothing calls a member of it. */
public interface a_2 {
}
