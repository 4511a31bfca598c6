/*
 * Tracks the position inside a JSON document being walked, using two stacks, one of statuses and
 * one of values, whose top is the newest entry. pushStatusAndValue pushes onto both and sets
 * status, while callers pop each stack on its own. buildPath turns the value stack into a path
 * rooted at $, and dispatchValue sends the current object's first scalar value to every
 * PathMatcher that accepts that path.
 */
package app.jsonpath

import com.beust.klaxon.JsonArray
import com.beust.klaxon.JsonObject
import java.util.LinkedList

class PathTracker(status: PathStatus, private val pathMatchers: List<PathMatcher> = emptyList()) {

    var currentValue: Any? = null
    var rowIndex: Int = 0
    var depth = 0
    var status: PathStatus = status
    var root = ApiClient.createJsonObject()
    /**
     * Both stacks add and remove at the head, so index 0 and first() give the newest entry.
     */
    private val statusStack = LinkedList<PathStatus>()
    private val valueStack = LinkedList<Any>()

    private fun pushStatus(status: PathStatus): PathTracker {
        statusStack.addFirst(status)
        return this
    }

    private fun pushValue(value: Any): PathTracker {
        valueStack.addFirst(value)
        return this
    }

    /**
     * Hands the first value of the current object to every matcher whose path matches the current path.
     */
    fun dispatchValue() {
        val obj = valueStack.peekFirst()
        // Nothing is dispatched when the top is not an object, is empty, or its first value is
        // null, an array or an object.
        if (obj is JsonObject && obj.isNotEmpty()) {
            val firstValue = obj.values.firstOrNull()
            if (firstValue !== null && firstValue !is JsonArray<*> && firstValue !is JsonObject) {
                // buildPath runs once inside the filter and again for each match, and both calls
                // see the same stacks.
                pathMatchers.filter { it.matches(buildPath()) }
                    .forEach { it.dispatch(buildPath(), firstValue) }
            }
        }
    }

    val currentArray: JsonArray<Any?>
        get() = valueStack.first() as JsonArray<Any?>

    val currentObject: JsonObject
        get() = valueStack.first() as JsonObject

    /**
     * Builds the path of the current position, starting at "$", from the bottom of the value stack upwards.
     */
    fun buildPath(): String {
        val sb = mutableListOf("$")
        // Walks from the oldest value to the newest: an object adds its first key, an empty object
        // adds nothing, an array adds the index of its last element, and anything else adds
        // .value; an object with first key a below an array of 3 items gives $.a[2].
        for (e in valueStack.asReversed()) {
            val s = StringBuilder()
            if (e is JsonObject) {
                if (e.isNotEmpty()) {
                    s.append(".")
                    s.append((e.keys.first()).toString())
                } else
                    continue
            } else if (e is JsonArray<*>) {
                s.append("[")
                s.append((e.size - 1))
                s.append("]")
            } else {
                s.append(".")
                s.append(e)
            }
            sb.add(s.toString())
        }
        return sb.joinToString("")
    }

    fun hasParentValue(): Boolean {
        return valueStack.size > 1
    }

    fun hasParentStatus(): Boolean {
        return statusStack.size > 1
    }

    fun getRootStatus(): PathStatus {
        // Index 0 is the head, so this returns the newest status and throws on an empty stack.
        return statusStack[0]
    }

    fun popStatus(): PathStatus {
        // Throws on an empty stack, and the status field is left unchanged.
        return statusStack.removeFirst()
    }

    fun popValue(): Any {
        return valueStack.removeFirst()
    }

    /**
     * Keeps the two stacks at the same depth and makes status match the new top.
     */
    fun pushStatusAndValue(status: PathStatus, value: Any): PathTracker {
        pushStatus(status)
        pushValue(value)
        this.status = status
        return this
    }

}
