package backend;

import intermediate.TreeNode;

import java.util.Iterator;
import java.util.List;

public class ImmContainer {
    private List list;
    private List optimizedCodeList;
    private List asmCodeList;
    private BinarFile binFile;
    
	public ImmContainer(List list) {
        this.list = list;
        // Until setOptimizedCodeList is called, the optimized list is the same object as the
        // linear list, so both getters show the same code.
        optimizedCodeList = list;
    }

	/**
	 * String maker for List
	 * @param buffer
	 * @param list
	 * @return buffer
	 */
    private StringBuffer getCodeOfList(StringBuffer buffer, List list) {
        // Appends to the given buffer and returns that same buffer.
        Iterator it = list.iterator();
		while (it.hasNext()) {
			TreeNode n = (TreeNode)it.next();
			buffer.append(n.toStringList() + "\n");
		}
        return buffer;
    }

    /**
     * Get Linear Code from all procedureblocks as string
     * @return linear Code
     */
    public String getLinearCode() {
        StringBuffer buffer = new StringBuffer();
        // list holds one list of TreeNodes per procedure, and each block is preceded by two blank
        // lines.
        Iterator it = list.iterator();
        while (it.hasNext()) {
        	buffer.append("\n\n");
        	buffer = this.getCodeOfList(buffer, (List)it.next());
        }
        return buffer.toString();
    }

    /**
     * Get Linear Code List of all procedures with all single code lists (a.k.a. code blocks)
     * @return list
     */
    public List getLinearCodeList() {
        return list;
    }

    /**
     * Get optimized Code from all procedureblocks as string
     * @return optimized code
     */
    public String getOptimizedCode() {
    	StringBuffer buffer = new StringBuffer();
        Iterator it = optimizedCodeList.iterator();
        while (it.hasNext()) {
        	buffer.append("\n\n\tcodelist...\n");
			buffer = this.getCodeOfList(buffer, (List)it.next());
        }
        return buffer.toString();
    }

    /**
     * Get Optimized Code List of all procedures with all single code lists (a.k.a. code blocks)
     * @return optimized code list
     */
    public List getOptimizedCodeList() {
    	return optimizedCodeList;
    }
    
    /**
     * Set optimized Code List
     * @param list list
     */
    public void setOptimizedCodeList(List list) {
    	optimizedCodeList = list;
    }

    /**
     * Get Assembler Code from all procedureblocks as string
     * @return assembler code
     */
    public String getAssemblerCode() {
    	StringBuffer buffer = new StringBuffer();
        // asmCodeList stays null until setAssemblerCodeList is called, and iterating it before
        // then throws NullPointerException. Unlike the other lists it is flat and holds
        // AsmStatements directly.
        Iterator it = asmCodeList.iterator();
        while (it.hasNext()) {
            AsmStatement n = (AsmStatement)it.next();
            buffer.append(n.toStringList() + "\n");
        }
        return buffer.toString();
    }
    
    /**
     * Get Assembler Code List of all procedures with all single code lists (a.k.a. code blocks)
     * @return asm code
     */
    public List getAssemblerCodeList() {
    	return asmCodeList;
    }
    
    /**
     * Set Assembler Code List
     * @param list
     */
    public void setAssemblerCodeList(List list) {
    	this.asmCodeList = list;
    }
    
    /**
     * Set the exec. file
     * @param bin
     */
    public void setBinFile(BinarFile bin){
    	binFile = bin;
    	
    }
    
    /**
     * Get the bin .out file
     * @return the Binarfile
     */
    public BinarFile getBinFile(){
    	return binFile;
    }
}
