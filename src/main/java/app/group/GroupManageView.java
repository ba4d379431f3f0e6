package app.group;

/**
 * The group management screen as its presenter sees it.
 */
public interface GroupManageView {
}
