package app.list;

/**
 * Told which item of a list was clicked.
 */
public interface k_2 {
    void d(m_2 bridge, int position);
}
