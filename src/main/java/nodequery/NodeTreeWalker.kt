package nodequery

import android.view.accessibility.AccessibilityNodeInfo

/**
 * Walks the node tree of the window in front (through [TextNodeService]), depth first, parents
 * before their children. Without the service, or without a window, the list is empty.
 */
class NodeTreeWalker {
    class Item(val node: AccessibilityNodeInfo) {
        fun text(): CharSequence? = node.text
    }

    /** Every node of the tree; with [includeHidden] false, nodes not visible to the user are left out. */
    fun collectNodes(includeHidden: Boolean): List<Item> {
        val root = TextNodeService.instance?.rootInActiveWindow ?: return emptyList()
        val items = ArrayList<Item>()
        collect(root, includeHidden, items)
        return items
    }

    private fun collect(node: AccessibilityNodeInfo, includeHidden: Boolean, into: MutableList<Item>) {
        if (includeHidden || node.isVisibleToUser) into.add(Item(node))
        for (i in 0 until node.childCount) {
            node.getChild(i)?.let { collect(it, includeHidden, into) }
        }
    }
}
