package intermediate;

/**
 * Base class of the intermediate code nodes that yield no value.
 */
abstract public class Statement extends TreeNode
{
}
