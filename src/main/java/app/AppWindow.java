/*
 * Main Swing window of a PL0 compiler that runs one compiler step per menu click and shows each
 * result in its own tab. It also holds the state the menu actions share: the parser with its AST,
 * the intermediate CodeContainer, the FrameContainer and the ImmContainer that later steps fill in
 * turn. Each action calls enableMenuItems so that the steps run in order: parse, intermediate
 * code, linearize, optimize, assemble, write binary. Parsing resets the global SymbolTable, which
 * insertIntermediate and setupFrameContainer read afterwards, so those steps use the scopes of the
 * latest parse.
 */
package app;

import actionListener.createAssemblerAL;
import actionListener.createIntermediateAL;
import actionListener.createLinearImmAL;
import actionListener.createSyntaxTreeAL;
import actionListener.exitAL;
import actionListener.openFileAL;
import actionListener.optimizeLinearImmAL;
import actionListener.writeAsmFileAL;

import antlr.RecognitionException;
import antlr.TokenStreamException;
import antlr.TokenStreamRecognitionException;
import antlr.collections.AST;
import antlr.debug.misc.JTreeASTModel;
import antlr.debug.misc.JTreeASTPanel;

import backend.I386Frame;
import backend.I386LinuxBackend;
import backend.ImmContainer;

import compiler.Backend;
import compiler.Frontend;

import frontend.PL0Frontend;
import frontend.parser.PL0Lexer;
import frontend.parser.PL0Parser;
import frontend.parsetree.ProcedureNode;
import frontend.symbol.ConstantDef;
import frontend.symbol.Definition;
import frontend.symbol.ScopeDef;
import frontend.symbol.SymbolTable;
import frontend.symbol.VariableDef;
import frontend.symbol.visualize.JTableSymtabPanel;
import frontend.symbol.visualize.JTreeSymtabModel;
import frontend.symbol.visualize.JTreeSymtabPanel;

import intermediate.CodeContainer;
import intermediate.FrameContainer;
import intermediate.visualize.JTreeIntermediateModel;
import intermediate.visualize.JTreeIntermediatePanel;
import intermediate.visualize.TextIntermediatePanel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.StringBufferInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.tree.TreePath;

public class AppWindow extends JFrame implements compiler.Compiler {


    JPanel dummyPanel = new JPanel();

    /**
     * Tab indices come from the order of addTab in initGUI: 0 source, 1 syntax, 2 intermediate, 3
     * linear, 4 optimized, 5 assembler. The insert methods replace tabs by these numbers.
     */
    JTabbedPane appTab;

    JSplitPane appSplitPane;
    JScrollPane codeScrollPane;
    JEditorPane codeText;
    JScrollPane errorScrollPane;
    JTextArea errorMsgText;

    JSplitPane syntaxSplitPane;

    JSplitPane intermediateSplitPane;
    JScrollPane intermediateScrollPane;
    JTextArea intermediateText;


    /**
     * Set only by a parse that reported no errors.
     */
    private AST ast;

    private JMenuBar mbar;


    /**
     * Step items whose enabled state the actions switch through enableMenuItems.
     */
    private JMenuItem createSyntaxItem;
    private JMenuItem createIntermediateItem;
    private JMenuItem linearizeIntermediateItem;
    private JMenuItem optimizeCodeItem;
    private JMenuItem createAssemblerItem;
    private JMenuItem writeAsmFileItem;


    private PL0Lexer lexer;
    /**
     * Kept after parsing because insertIntermediate reads its AST in a later step.
     */
    private PL0Parser parser;
    private TextIntermediatePanel tip;
    private TextIntermediatePanel tipLinear;
    /**
     * Intermediate code looked up by scope number, with scope 0 shown first.
     */
    public CodeContainer cc;
    private FrameContainer frameContainer;
    /**
     * Set by the linearize action and then filled by the optimize and assemble actions.
     */
    private ImmContainer immCont;

    /**
     * Both get this window as their compiler and are returned by getFrontend and getBackend.
     */
    private PL0Frontend frontend = new PL0Frontend(this);
    private I386LinuxBackend backend = new I386LinuxBackend(this);

    public AppWindow() {
        initGUI();
    }

    public Frontend getFrontend() {
        return frontend;
    }

    public Backend getBackend() {
        return backend;
    }

    private void initGUI() {

        setTitle("Hauptseminar Compilerbau 2004");
        setSize(800, 600);
        setLocation(100, 100);

        // Closing the window ends the whole program, the same as the exit menu item.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });


        mbar = new JMenuBar();
        setJMenuBar(mbar);

        JMenu fileMenu = new JMenu("Datei");
        fileMenu.setMnemonic('D');
        mbar.add(fileMenu);

        JMenuItem openFileItem = new JMenuItem("\u00d6ffnen");
        fileMenu.add(openFileItem);

        fileMenu.addSeparator();

        JMenuItem exitMenuItem = new JMenuItem("Beenden");
        fileMenu.add(exitMenuItem);

        Action openAction = new openFileAL(this);
        openFileItem.addActionListener(openAction);

        Action exitAction = new exitAL();
        exitMenuItem.addActionListener(exitAction);


        JMenu actionMenu = new JMenu("Compilerschritte");
        actionMenu.setMnemonic('C');
        mbar.add(actionMenu);

        createSyntaxItem = new JMenuItem("erzeuge Syntaxbaum");
        // Only syntax creation starts enabled; each later item is enabled by the action of the
        // step before it.
        createSyntaxItem.setEnabled(true);
        actionMenu.add(createSyntaxItem);
        Action createSyntTreeAction = new createSyntaxTreeAL(this);
        createSyntaxItem.addActionListener(createSyntTreeAction);

        createIntermediateItem = new JMenuItem("erzeuge Zwischensprache");
        createIntermediateItem.setEnabled(false);
        actionMenu.add(createIntermediateItem);
        Action createIntermAction = new createIntermediateAL(this);
        createIntermediateItem.addActionListener(createIntermAction);

        JMenu backendMenu = new JMenu("Backend");
        backendMenu.setMnemonic('B');
        mbar.add(backendMenu);

        linearizeIntermediateItem = new JMenuItem("linearisiere Zwischensprache");
        linearizeIntermediateItem.setEnabled(false);
        backendMenu.add(linearizeIntermediateItem);
        Action createLinImmAction = new createLinearImmAL(this);
        linearizeIntermediateItem.addActionListener(createLinImmAction);

        optimizeCodeItem = new JMenuItem("optimiere Zwischencode");
        optimizeCodeItem.setEnabled(false);
        backendMenu.add(optimizeCodeItem);
		Action optimizeLinImmAction = new optimizeLinearImmAL(this);
		optimizeCodeItem.addActionListener(optimizeLinImmAction);

        createAssemblerItem = new JMenuItem("erzeuge Assembler");
        createAssemblerItem.setEnabled(false);
        backendMenu.add(createAssemblerItem);
		Action createAssemblerAction = new createAssemblerAL(this);
		createAssemblerItem.addActionListener(createAssemblerAction);

		writeAsmFileItem = new JMenuItem("schreibe Bin\u00e4rprogramm");
		writeAsmFileItem.setEnabled(false);
		backendMenu.add(writeAsmFileItem);
		Action writeAsmFileAction = new writeAsmFileAL(this);
		writeAsmFileItem.addActionListener(writeAsmFileAction);


        appTab = new JTabbedPane();

        codeText = new JEditorPane();
        codeText.setEditable(true);
        codeScrollPane = new JScrollPane(codeText);
        codeScrollPane.setViewportView(codeText);
        // The line numbers sit in the scroll pane's row header, so they scroll vertically together
        // with the editor text.
        LineNumber lineNumber = new LineNumber(codeText);
        codeScrollPane.setRowHeaderView(lineNumber);

        errorMsgText = new JTextArea();
        errorScrollPane = new JScrollPane(errorMsgText);
        errorScrollPane.setViewportView(errorMsgText);
        TitledBorder titleErrorMsg = BorderFactory.createTitledBorder("Fehlermeldungen");

        errorScrollPane.setBorder(titleErrorMsg);
        // The source editor gets the top 400 pixels of the 600-pixel window and the error area
        // gets the rest.
        appSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, codeScrollPane, errorScrollPane);
        appSplitPane.setDividerLocation(400);

        appTab.addTab("Quellcode", appSplitPane);
        // Empty placeholders that the insert methods swap out by index once their step has run.
        appTab.addTab("Syntaxtabelle", new JPanel());
        appTab.addTab("Zwischencode", new JPanel());
        appTab.addTab("Linearisierter Zwischencode", new JPanel());
        appTab.addTab("Optimierter Zwischencode", new JPanel());
		appTab.addTab("Assemblercode", new JPanel());
        getContentPane().add(appTab);
    }

    /**
     * Prints the selected node and then its whole path to standard output, e.g. "->root->child".
     */
    class MyTreeSelectionListener implements TreeSelectionListener {
        public void valueChanged(TreeSelectionEvent event) {
            TreePath path = event.getPath();
            System.out.println("Selected: " + path.getLastPathComponent());
            Object[] elements = path.getPath();
            for (int i = 0; i < elements.length; i++) {
                System.out.print("->" + elements[i]);
            }
            System.out.println();
        }
    }

    /**
     * Replaces the editor text with the file's lines, each ending in "\n", so CRLF endings become
     * "\n" and a missing final newline is added. If the file cannot be opened, the editor keeps
     * its old text, because the reader is created before the editor is cleared. An empty file
     * leaves the editor empty. Any error message is also appended to the error area.
     */
    public void readFile(String fileName) {

        // The reader is closed after reading, on success and on error.
        try (BufferedReader file = new BufferedReader(new FileReader(fileName))) {

            StringBuffer completeText = new StringBuffer();
            String line;

            codeText.setText(null);

            if ((line = file.readLine()) != null) {
                do {
                    completeText.append(line).append("\n");
                } while ((line = file.readLine()) != null);

                try {
                    // Inserts the whole text in one step at offset 0 of the just-cleared document;
                    // a BadLocationException is ignored.
                    codeText.getDocument().insertString(0, completeText.toString(), null);
                } catch (BadLocationException ex) {
                }
            }
        }
        catch (Exception er) {
            System.err.println(er.getMessage());
            er.printStackTrace();
            printErrorCode(er.getMessage());
        }
    }

    public void insertSyntaxTree(String sourceCodeComponent) {
        boolean exceptionsfound = false;

        // Reset before parsing because the symbol views built below, and setupFrameContainer
        // later, read this shared table.
        SymbolTable.getSymbolTable().reset();

        lexer = new PL0Lexer(new StringBufferInputStream(sourceCodeComponent));


        parser = new PL0Parser(lexer);


        try {
            // program is the start rule; an error thrown from it ends parsing and skips the tree
            // views.
            parser.program();
        } catch (RecognitionException ex) {
            String errormsg = "Error at line " + ex.getLine() + ":" + ex.getColumn() + ": " + ex.getMessage();
            printErrorCode(errormsg);
            exceptionsfound = true;
        } catch (TokenStreamException ex) {
            String errormsg = ex.toString();
            // A lexer error comes wrapped, so its line and column are taken from the wrapped
            // RecognitionException.
            if (ex instanceof TokenStreamRecognitionException) {
                RecognitionException rex =
                        ((TokenStreamRecognitionException) ex).recog;
                errormsg = "Error at line " + rex.getLine() + ":" + rex.getColumn() + ": " + ex.getMessage();
            }
            printErrorCode(errormsg);
            exceptionsfound = true;
        }



        // Errors the parser recovered from are collected as strings and checked only when nothing
        // was thrown; each one is printed on its own line.
        if (!exceptionsfound && parser.getExceptions().size() > 0) {
            Iterator it = parser.getExceptions().iterator();
            while (it.hasNext()) {
                printErrorCode((String) it.next());
            }
            exceptionsfound = true;
        }



        // On any error tab 1 keeps what it showed before, and ast keeps its old value.
        if (!exceptionsfound) {


            ast = parser.getAST();

            System.out.println(ast.toStringList());

            JTreeASTPanel treeP = new JTreeASTPanel(new JTreeASTModel(ast), null);
            TitledBorder titleSyntaxTree = BorderFactory.createTitledBorder("Syntaxbaum");
            treeP.setBorder(titleSyntaxTree);

            JTreeSymtabModel treeModel = new JTreeSymtabModel();
            JTreeSymtabPanel treePanel = new JTreeSymtabPanel(treeModel);
            TitledBorder titleViewTree = BorderFactory.createTitledBorder("G\u00fcltigkeitsbereiche");
            treePanel.setBorder(titleViewTree);

            // The table panel is built from the scope tree of the panel above.
            JTableSymtabPanel tablePanel = new JTableSymtabPanel(treePanel.getTree());
            TitledBorder titleSymTab = BorderFactory.createTitledBorder("Symboltabelle");
            tablePanel.setBorder(titleSymTab);


            JPanel treeAndTable = new JPanel();
            treeAndTable.setLayout(new BoxLayout(treeAndTable, BoxLayout.X_AXIS));
            treeAndTable.add(treePanel);
            treeAndTable.add(Box.createHorizontalStrut(10));
            treeAndTable.add(tablePanel);

            // Syntax tree on top, 200 pixels high; scope tree and symbol table side by side below
            // it.
            syntaxSplitPane =
                    new JSplitPane(JSplitPane.VERTICAL_SPLIT, false, treeP, treeAndTable);
            syntaxSplitPane.setDividerLocation(200);

            this.appTab.setComponentAt(1, syntaxSplitPane);

        }
    }

    /**
     * Needs a prior parse, since it casts the parser's AST root to ProcedureNode to build cc, and
     * it reads the symbol table that parse left behind.
     */
    public void insertIntermediate(){
        cc = ((ProcedureNode)parser.getAST()).createIntermediateCode();

        // The frame container is only stored here and made available through getFrameContainer.
        frameContainer =  setupFrameContainer();
        JTreeSymtabModel treeModel = new JTreeSymtabModel();
        JTreeSymtabPanel treePanel = new JTreeSymtabPanel(treeModel);
        TitledBorder titleViewTree = BorderFactory.createTitledBorder("G\u00fcltigkeitsbereiche");
        treePanel.setBorder(titleViewTree);

        // The tree view starts at the code of scope 0, and the two listeners below make both views
        // follow the selected scope.
        JTreeIntermediateModel jtim = new JTreeIntermediateModel(cc.getCode(0));
        JTreeIntermediatePanel intermediateTreePanel = new JTreeIntermediatePanel(jtim);
        TitledBorder titleIntermdediateTree = BorderFactory.createTitledBorder("Zwischencodebaum");
        intermediateTreePanel.setBorder(titleIntermdediateTree);

        treePanel.getTree().addTreeSelectionListener(new TreeSelectionListener(){
            public void valueChanged(TreeSelectionEvent e) {
                Object[] sdefs = e.getPath().getPath();
                // The last element of the selected path is the chosen ScopeDef; its number selects
                // that scope's code in cc.
                ScopeDef currentScope=(ScopeDef)sdefs[sdefs.length-1];
                int number = currentScope.getScopeNumber();

                jtim.setRoot(cc.getCode(number));
            }
        });

        // "<leer>" is shown when a scope has no code, both here and in the listener below.
        if(cc.getCode(0)!=null){
            tip = new TextIntermediatePanel(cc.getCode(0).toStringList());
        } else {
            tip = new TextIntermediatePanel("<leer>");
        }
        TitledBorder titleIntermdediateText = BorderFactory.createTitledBorder("Zwischencode");
        tip.setBorder(titleIntermdediateText);



        treePanel.getTree().addTreeSelectionListener(new TreeSelectionListener(){
            public void valueChanged(TreeSelectionEvent e) {

                Object[] sdefs = e.getPath().getPath();
                ScopeDef currentScope=(ScopeDef)sdefs[sdefs.length-1];
                int number = currentScope.getScopeNumber();

                if(cc.getCode(number)!=null){
                    tip.setText(cc.getCode(number).toStringList());
                } else {
                    tip.setText("<leer>");
                }

            }
        });

        JPanel iTreeAndTable = new JPanel();
        iTreeAndTable.setLayout(new BoxLayout(iTreeAndTable, BoxLayout.X_AXIS));
        iTreeAndTable.add(treePanel);
        iTreeAndTable.add(Box.createHorizontalStrut(10));
        iTreeAndTable.add(intermediateTreePanel);

        intermediateSplitPane =
                new JSplitPane(JSplitPane.VERTICAL_SPLIT, false, iTreeAndTable, tip);
        intermediateSplitPane.setDividerLocation(200);

        this.appTab.setComponentAt(2, intermediateSplitPane);
    }

    /**
     * Needs immCont, which the linearize action sets before it calls this method.
     */
    public void insertLinearizedIntermPanel() {
		this.tipLinear = new TextIntermediatePanel(immCont.getLinearCode());
		TitledBorder titleIntermdediateText = BorderFactory.createTitledBorder("Linearisierter Zwischencode");
		tipLinear.setBorder(titleIntermdediateText);
		this.appTab.setComponentAt(3, tipLinear);
	}

    public void insertOptimizedIntermPanel(){
        TextIntermediatePanel tipOptimized = new TextIntermediatePanel(immCont.getOptimizedCode());
        TitledBorder titleIntermdediateText = BorderFactory.createTitledBorder("Optimierter Zwischencode");
        tipOptimized.setBorder(titleIntermdediateText);
        this.appTab.setComponentAt(4, tipOptimized);

    }

        public void insertAssemblerPanel(){
        // The assembler text reuses the intermediate text panel; tab 5 is replaced on each run.
        TextIntermediatePanel tipOptimized = new TextIntermediatePanel(immCont.getAssemblerCode());
        TitledBorder titleIntermdediateText = BorderFactory.createTitledBorder("erzeugter Assembler");
        tipOptimized.setBorder(titleIntermdediateText);
        this.appTab.setComponentAt(5, tipOptimized);

    }

    /**
     * Returns the whole editor text, or "" if reading the document fails.
     */
    public String getCodeTAString(){
        Document d = codeText.getDocument();
        try {
            return d.getText(0, d.getLength());
        } catch (BadLocationException ex) {
            return "";
        }
    }

    /**
     * Messages build up in the error area until this is called, which the parse and intermediate
     * actions do first.
     */
    public void clearErrorCode(){
        this.errorMsgText.setText("");
    }

    public void printErrorCode(String s){
        // Each message gets its own line.
        errorMsgText.append(s+"\n");
    }

    public CodeContainer getCodeContainer(){
        return this.cc;
    }

    public ImmContainer getImmContainer(){
        return this.immCont;
    }
    
    public void setImmContainer(ImmContainer immCont){
		this.immCont = immCont;
	}    

    /**
     * The flags follow the menu order; e.g. after parsing, (true, true, false, false, false,
     * false) enables syntax and intermediate creation and disables the rest.
     */
    public void enableMenuItems(boolean syntaxEnabled, boolean intermediateEnabled, boolean linearEnabled, boolean optimizeEnabled, boolean assemblerEnabled,boolean binaryEnabled){
    	this.createSyntaxItem.setEnabled(syntaxEnabled);
	    this.createIntermediateItem.setEnabled(intermediateEnabled);
		this.linearizeIntermediateItem.setEnabled(linearEnabled);
		this.optimizeCodeItem.setEnabled(optimizeEnabled);
		this.createAssemblerItem.setEnabled(assemblerEnabled);
		this.writeAsmFileItem.setEnabled(binaryEnabled);
    }

     /**
      * Walks the scope tree depth first from the base scope and adds one I386Frame per scope,
      * keyed by scope number.
      */
     public FrameContainer setupFrameContainer() {
           FrameContainer fc = new FrameContainer();

           SymbolTable table = SymbolTable.getSymbolTable();
           ScopeDef sd = table.getBaseScope();

           processScope(sd, fc);

           return fc;
     }

     private void processScope(ScopeDef sd, FrameContainer fc) {
           SymbolTable table = SymbolTable.getSymbolTable();
           // Pushing the scope makes lookup resolve names in it; the matching popScope at the end
           // restores the previous scope, even during recursion.
           table.pushScope(sd);

           // Every variable and every constant counts toward nrOfDefs, and constants also count
           // toward nrOfConsts.
           int nrOfDefs = 0, nrOfConsts = 0;
           LinkedList constDefs = new LinkedList();
           ArrayList defs = new ArrayList();

           Iterator it = sd.getElements().keySet().iterator();
           while (it.hasNext()) {
               String name = (String)it.next();
               Definition d = table.lookup(name);
               if (d instanceof VariableDef) {
                   nrOfDefs++;
               }
               if (d instanceof ConstantDef) {
                   nrOfDefs++;
                   nrOfConsts++;
                   constDefs.add(d);
                   // One null slot is added per constant; the loop below fills each slot at the
                   // constant's position, so every position must be lower than the number of
                   // constants in that scope.
                   defs.add(null);
               }
           }

           Iterator  it2 = constDefs.iterator();
           while (it2.hasNext()) {
               ConstantDef cd = (ConstantDef)it2.next();
               int position = cd.getPosInScope();
               // E.g. constants with values 5 and 7 at positions 1 and 0 give defs [7, 5].
               defs.set(position, new Integer(cd.getValue()));
           }

           // A scope's frame is added before the frames of its nested scopes.
           fc.addFrame(new I386Frame(nrOfDefs, nrOfConsts, defs), sd.getScopeNumber());

           Iterator itScope = sd.scopeIdentifiers();
           while (itScope.hasNext()) {
               processScope((ScopeDef)itScope.next(), fc);
           }

           table.popScope();
     }

	/**
	 * Null until insertIntermediate has run.
	 */
	public FrameContainer getFrameContainer() {
		return frameContainer;
	}
}
