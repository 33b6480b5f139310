package intermediate;

/**
 * Base class of the intermediate code nodes that yield a value.
 */
abstract public class Expression extends TreeNode
{
}
