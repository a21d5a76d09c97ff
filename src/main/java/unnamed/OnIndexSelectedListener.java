package unnamed;

/**
 * Letter side bar callback (SideBar.setOnStrSelectCallBack): the index and text of the touched
 * entry, which is the position of a letter group in the list beside it.
 */
public interface OnIndexSelectedListener {
    void scrollToGroup(int groupPosition, String groupName);
}
