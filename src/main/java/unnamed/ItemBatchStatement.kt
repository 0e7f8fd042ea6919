/*
 * ContinuationWrapper's statement block (its ItemClick, kind 18; the tree's ItemClick is another R8
 * class under that name): the prepared statement is run once per item, the body binding the item
 * to the statement before each step, and the bindings cleared and the statement reset after it.
 */
package unnamed

import androidx.sqlite.SQLiteStatement

class ItemBatchStatement(
    private val items: List<*>,
    private val body: n02,
    private val kind: Byte,
) : (SQLiteStatement) -> Unit {
    override fun invoke(statement: SQLiteStatement) {
        for (item in items) {
            body.k(statement, item)
            statement.step()
            statement.reset()
            statement.clearBindings()
        }
    }
}
