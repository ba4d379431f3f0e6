package app.list;

/**
 * The list a click came from, handed to its click listener.
 */
public class m_2 {
}
