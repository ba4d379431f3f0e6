/*
 * Single method, so a lambda can take the chosen row index.
 */
package bottomsheet;

/**
 * Told which row of a choice sheet the user picked.
 */
public interface OnItemChosenListener {
    void onItemChosen(int position);
}
