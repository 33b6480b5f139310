// $ANTLR 2.7.7 (20060906): "PL0.g" -> "PL0Parser.java"$

package frontend.parser;

import frontend.parsetree.ProcedureNode;
import frontend.symbol.ConstantDef;
import frontend.symbol.Definition;
import frontend.symbol.ProcedureDef;
import frontend.symbol.SymbolTable;
import frontend.symbol.VariableDef;

import java.util.LinkedList;
import java.util.List;

import antlr.TokenBuffer;
import antlr.TokenStreamException;
import antlr.TokenStreamIOException;
import antlr.ANTLRException;
import antlr.LLkParser;
import antlr.Token;
import antlr.TokenStream;
import antlr.RecognitionException;
import antlr.NoViableAltException;
import antlr.MismatchedTokenException;
import antlr.SemanticException;
import antlr.ParserSharedInputState;
import antlr.collections.impl.BitSet;
import antlr.collections.AST;
import java.util.Hashtable;
import antlr.ASTFactory;
import antlr.ASTPair;
import antlr.collections.impl.ASTArray;

/**
 * Parser fuer PL/0. Baut den Syntaxbaum und fuellt waehrend des Parsens die Symboltabelle.
 * Syntaxfehler beenden das Parsen mit einer Exception, Namensfehler werden gesammelt.
 */
public class PL0Parser extends antlr.LLkParser       implements PL0ParserTokenTypes
 {

    /**
     * Symbol table from SymbolTable.getSymbolTable(). procDecl pushes and pops scopes on it, so
     * define, nextPos and lookups all act on whatever scope is current when the token is parsed.
     */
    private SymbolTable table = SymbolTable.getSymbolTable();

    /** Namensfehler als Strings "Error at line L:C: ..." */
    private List exceptions = new LinkedList();

    /**
     * Returns the list itself, not a copy. Read it after program() returns; an empty list means no
     * name error was recorded while parsing.
     */
    public List getExceptions() {
        return exceptions;
    }

    private void nameError(Token t, String message) {
        exceptions.add("Error at line " + t.getLine() + ":" + t.getColumn() + ": " + message);
    }

    /** Traegt d in den aktuellen Scope ein, ein doppelter Name ist ein Fehler. */
    private void define(Token t, Definition d) {
        if (!table.getCurrentScope().define(d)) {
            nameError(t, "name " + t.getText() + " is already declared in this scope");
        }
    }

    /** Position des naechsten Namens im aktuellen Scope. */
    private int nextPos() {
        // Counts entries of every kind, so "const c = 1; var a, b;" in an empty scope gives c
        // position 0, a 1 and b 2. Each caller takes the position before define adds the entry.
        return table.getCurrentScope().getElements().size();
    }

    /** Sucht den Namen, ein nicht deklarierter Name ist ein Fehler. */
    private Definition use(Token t) {
        // For an undeclared name the error is recorded and null is returned, so every caller must
        // test for null before checking the kind.
        Definition d = table.lookup(t.getText());
        if (d == null) {
            nameError(t, "name " + t.getText() + " is not declared");
        }
        return d;
    }

    private void useVariable(Token t) {
        Definition d = use(t);
        // The kind check is skipped when use already reported the name as undeclared, so each bad
        // name yields one message, not two.
        if (d != null && !(d instanceof VariableDef)) {
            nameError(t, t.getText() + " is not a variable");
        }
    }

protected PL0Parser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
  // The class map must be built before the ASTFactory below, which is constructed from it.
  buildTokenTypeASTClassMap();
  astFactory = new ASTFactory(getTokenTypeToASTClassMap());
}

public PL0Parser(TokenBuffer tokenBuf) {
  // The public constructors fix the lookahead at one token, which every decision in the rules
  // relies on, since they test only LA(1).
  this(tokenBuf,1);
}

protected PL0Parser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
  buildTokenTypeASTClassMap();
  astFactory = new ASTFactory(getTokenTypeToASTClassMap());
}

public PL0Parser(TokenStream lexer) {
  this(lexer,1);
}

public PL0Parser(ParserSharedInputState state) {
  super(state,1);
  tokenNames = _tokenNames;
  buildTokenTypeASTClassMap();
  astFactory = new ASTFactory(getTokenTypeToASTClassMap());
}

	public final void program() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST program_AST = null;
		
		// Parses the whole program as one block, then demands the final dot followed by end of
		// input, so any token after the dot raises an exception.
		block();
		astFactory.addASTChild(currentAST, returnAST);
		match(DOT);
		match(Token.EOF_TYPE);
		program_AST = (AST)currentAST.root;
		
		// Puts the block tree under a new PROGRAM node of class ProcedureNode, which receives the
		// base scope. If the block built no tree, the PROGRAM node has no child.
		program_AST = (AST)astFactory.make( (new ASTArray(2)).add((frontend.parsetree.ProcedureNode)astFactory.create(PROGRAM,"program","frontend.parsetree.ProcedureNode")).add(program_AST));
		((ProcedureNode) program_AST).setScope(table.getBaseScope());
		
		currentAST.root = program_AST;
		// Points child at the root's first child when there is one, else at the root, then moves
		// it to the last sibling so further children would be appended after the existing ones.
		currentAST.child = program_AST!=null &&program_AST.getFirstChild()!=null ?
			program_AST.getFirstChild() : program_AST;
		currentAST.advanceChildToEnd();
		program_AST = (AST)currentAST.root;
		returnAST = program_AST;
	}
	
	public final void block() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST block_AST = null;
		
		{
		// Optional const part. The listed tokens are those that may follow when it is absent; any
		// other token is a syntax error.
		switch ( LA(1)) {
		case LITERAL_CONST:
		{
			constDecl();
			// constDecl and varDecl always leave returnAST null, so declarations add no nodes to
			// the block's tree; their effect is the symbol table entries.
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case DOT:
		case SEMICOLON:
		case IDENT:
		case LITERAL_VAR:
		case LITERAL_PROCEDURE:
		case LITERAL_CALL:
		case QUESTION:
		case EXCLAM:
		case LITERAL_BEGIN:
		case LITERAL_IF:
		case LITERAL_WHILE:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		// Optional var part, with the same check of the tokens that may follow.
		switch ( LA(1)) {
		case LITERAL_VAR:
		{
			varDecl();
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case DOT:
		case SEMICOLON:
		case IDENT:
		case LITERAL_PROCEDURE:
		case LITERAL_CALL:
		case QUESTION:
		case EXCLAM:
		case LITERAL_BEGIN:
		case LITERAL_IF:
		case LITERAL_WHILE:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		// Any number of procedure declarations, each added as a child, then the block's single
		// statement.
		_loop6:
		do {
			if ((LA(1)==LITERAL_PROCEDURE)) {
				procDecl();
				astFactory.addASTChild(currentAST, returnAST);
			}
			else {
				break _loop6;
			}
			
		} while (true);
		}
		statement();
		astFactory.addASTChild(currentAST, returnAST);
		block_AST = (AST)currentAST.root;
		returnAST = block_AST;
	}
	
	public final void constDecl() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST constDecl_AST = null;
		
		match(LITERAL_CONST);
		// Each constDef enters one constant; commas separate the definitions and leave nothing in
		// the tree.
		constDef();
		{
		_loop9:
		do {
			if ((LA(1)==COMMA)) {
				AST tmp4_AST = null;
				tmp4_AST = astFactory.create(LT(1));
				match(COMMA);
				constDef();
			}
			else {
				break _loop9;
			}
			
		} while (true);
		}
		AST tmp5_AST = null;
		tmp5_AST = astFactory.create(LT(1));
		match(SEMICOLON);
		returnAST = constDecl_AST;
	}
	
	public final void varDecl() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST varDecl_AST = null;
		Token  i = null;
		AST i_AST = null;
		Token  j = null;
		AST j_AST = null;
		
		match(LITERAL_VAR);
		i = LT(1);
		i_AST = astFactory.create(i);
		match(IDENT);
		// Each name is defined as soon as it is matched, so in "var a, a;" the second a is
		// reported as a duplicate and parsing goes on.
		define(i, new VariableDef(i.getText(), nextPos()));
		{
		_loop13:
		do {
			if ((LA(1)==COMMA)) {
				AST tmp7_AST = null;
				tmp7_AST = astFactory.create(LT(1));
				match(COMMA);
				j = LT(1);
				j_AST = astFactory.create(j);
				match(IDENT);
				define(j, new VariableDef(j.getText(), nextPos()));
			}
			else {
				break _loop13;
			}
			
		} while (true);
		}
		AST tmp8_AST = null;
		tmp8_AST = astFactory.create(LT(1));
		match(SEMICOLON);
		returnAST = varDecl_AST;
	}
	
	public final void procDecl() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST procDecl_AST = null;
		Token  p = null;
		frontend.parsetree.ProcedureNode p_AST = null;
		Token  i = null;
		AST i_AST = null;
		
		p = LT(1);
		p_AST = (frontend.parsetree.ProcedureNode)astFactory.create(p,"frontend.parsetree.ProcedureNode");
		// The procedure token becomes the root, and the body's tree is later added as its child.
		astFactory.makeASTRoot(currentAST, p_AST);
		match(LITERAL_PROCEDURE);
		i = LT(1);
		i_AST = astFactory.create(i);
		match(IDENT);
		match(SEMICOLON);
		
		// The procedure's position is taken in the enclosing scope; it gets a fresh scope number
		// and that enclosing scope as its parent.
		ProcedureDef def = new ProcedureDef(i.getText(), nextPos(), table.newScopeNumber(),
		table.getCurrentScope());
		// Defined before pushScope, so the entry lands in the enclosing scope, not the procedure's
		// own.
		define(i, def);
		// The node text carries the name, e.g. "procedure p", and the node holds the definition as
		// its scope.
		p_AST.setText("procedure " + i.getText());
		p_AST.setScope(def);
		// Everything declared in the body goes into the new scope until popScope.
		table.pushScope(def);
		
		block();
		astFactory.addASTChild(currentAST, returnAST);
		match(SEMICOLON);
		// Pops only after the body and its closing semicolon have parsed. Syntax errors end
		// parsing with an exception, so popScope is reached only on success.
		table.popScope();
		procDecl_AST = (AST)currentAST.root;
		returnAST = procDecl_AST;
	}
	
	public final void statement() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST statement_AST = null;
		Token  i = null;
		frontend.parsetree.IdentNode i_AST = null;
		Token  c = null;
		frontend.parsetree.IdentNode c_AST = null;
		Token  q = null;
		frontend.parsetree.IdentNode q_AST = null;
		
		{
		switch ( LA(1)) {
		case IDENT:
		{
			i = LT(1);
			i_AST = (frontend.parsetree.IdentNode)astFactory.create(i,"frontend.parsetree.IdentNode");
			// The identifier is added as a child first and the := node then made root over it, so
			// "x := y + 1" becomes (:= x (+ y 1)).
			astFactory.addASTChild(currentAST, i_AST);
			match(IDENT);
			// Checked before ASSIGNOP is matched, so the name error is recorded even if the rest
			// of the assignment fails to parse.
			useVariable(i);
			frontend.parsetree.AssignNode tmp11_AST = null;
			tmp11_AST = (frontend.parsetree.AssignNode)astFactory.create(LT(1),"frontend.parsetree.AssignNode");
			astFactory.makeASTRoot(currentAST, tmp11_AST);
			match(ASSIGNOP);
			expression();
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case LITERAL_CALL:
		{
			frontend.parsetree.CallNode tmp12_AST = null;
			tmp12_AST = (frontend.parsetree.CallNode)astFactory.create(LT(1),"frontend.parsetree.CallNode");
			astFactory.makeASTRoot(currentAST, tmp12_AST);
			match(LITERAL_CALL);
			c = LT(1);
			c_AST = (frontend.parsetree.IdentNode)astFactory.create(c,"frontend.parsetree.IdentNode");
			astFactory.addASTChild(currentAST, c_AST);
			match(IDENT);
			
			// Undeclared names are reported by use; here a declared constant or variable after
			// call is reported as well.
			Definition d = use(c);
			if (d != null && !(d instanceof ProcedureDef)) {
			nameError(c, c.getText() + " is not a procedure");
			}
			
			break;
		}
		case QUESTION:
		{
			frontend.parsetree.InputNode tmp13_AST = null;
			tmp13_AST = (frontend.parsetree.InputNode)astFactory.create(LT(1),"frontend.parsetree.InputNode");
			astFactory.makeASTRoot(currentAST, tmp13_AST);
			match(QUESTION);
			q = LT(1);
			q_AST = (frontend.parsetree.IdentNode)astFactory.create(q,"frontend.parsetree.IdentNode");
			astFactory.addASTChild(currentAST, q_AST);
			match(IDENT);
			// Input needs a variable, just like the left side of an assignment.
			useVariable(q);
			break;
		}
		case EXCLAM:
		{
			frontend.parsetree.OutputNode tmp14_AST = null;
			tmp14_AST = (frontend.parsetree.OutputNode)astFactory.create(LT(1),"frontend.parsetree.OutputNode");
			astFactory.makeASTRoot(currentAST, tmp14_AST);
			match(EXCLAM);
			expression();
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case LITERAL_BEGIN:
		{
			frontend.parsetree.BeginNode tmp15_AST = null;
			tmp15_AST = (frontend.parsetree.BeginNode)astFactory.create(LT(1),"frontend.parsetree.BeginNode");
			// begin makes a BeginNode whose children are the statements in order; the separating
			// semicolons and the end leave no nodes.
			astFactory.makeASTRoot(currentAST, tmp15_AST);
			match(LITERAL_BEGIN);
			statement();
			astFactory.addASTChild(currentAST, returnAST);
			{
			_loop18:
			do {
				// A semicolon always brings one more statement, which may be empty, so "begin a :=
				// 1; end" is legal.
				if ((LA(1)==SEMICOLON)) {
					match(SEMICOLON);
					statement();
					astFactory.addASTChild(currentAST, returnAST);
				}
				else {
					break _loop18;
				}
				
			} while (true);
			}
			match(LITERAL_END);
			break;
		}
		case LITERAL_IF:
		{
			frontend.parsetree.IfNode tmp18_AST = null;
			tmp18_AST = (frontend.parsetree.IfNode)astFactory.create(LT(1),"frontend.parsetree.IfNode");
			// then and do are matched but dropped, so IfNode and WhileNode get the condition and
			// the statement as children, the statement only when it is not empty.
			astFactory.makeASTRoot(currentAST, tmp18_AST);
			match(LITERAL_IF);
			condition();
			astFactory.addASTChild(currentAST, returnAST);
			match(LITERAL_THEN);
			statement();
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case LITERAL_WHILE:
		{
			frontend.parsetree.WhileNode tmp20_AST = null;
			tmp20_AST = (frontend.parsetree.WhileNode)astFactory.create(LT(1),"frontend.parsetree.WhileNode");
			astFactory.makeASTRoot(currentAST, tmp20_AST);
			match(LITERAL_WHILE);
			condition();
			astFactory.addASTChild(currentAST, returnAST);
			match(LITERAL_DO);
			statement();
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case DOT:
		case SEMICOLON:
		case LITERAL_END:
		{
			// Empty statement: nothing is matched and returnAST stays null, so it adds no child to
			// its parent.
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		statement_AST = (AST)currentAST.root;
		returnAST = statement_AST;
	}
	
	public final void constDef() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST constDef_AST = null;
		Token  i = null;
		AST i_AST = null;
		Token  n = null;
		AST n_AST = null;
		
		i = LT(1);
		i_AST = astFactory.create(i);
		match(IDENT);
		AST tmp22_AST = null;
		tmp22_AST = astFactory.create(LT(1));
		match(EQUALS);
		n = LT(1);
		n_AST = astFactory.create(n);
		match(NUMBER);
		// NUMBER holds digits only, so a constant is never negative here. A literal beyond int
		// range, e.g. 3000000000, makes parseInt throw NumberFormatException rather than a
		// recognition error.
		define(i, new ConstantDef(i.getText(), Integer.parseInt(n.getText()), nextPos()));
		returnAST = constDef_AST;
	}
	
	public final void expression() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST expression_AST = null;
		
		{
		switch ( LA(1)) {
		case PLUS:
		{
			// A leading plus is consumed without any node.
			match(PLUS);
			break;
		}
		case MINUS:
		{
			frontend.parsetree.OperatorNode tmp24_AST = null;
			tmp24_AST = (frontend.parsetree.OperatorNode)astFactory.create(LT(1),"frontend.parsetree.OperatorNode");
			// A leading minus becomes an OperatorNode root whose only child is the first term, so
			// "-a" is a one-child minus, unlike the two-child binary minus.
			astFactory.makeASTRoot(currentAST, tmp24_AST);
			match(MINUS);
			break;
		}
		case IDENT:
		case NUMBER:
		case LPAREN:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		term();
		astFactory.addASTChild(currentAST, returnAST);
		{
		_loop25:
		do {
			if ((LA(1)==PLUS||LA(1)==MINUS)) {
				{
				switch ( LA(1)) {
				case PLUS:
				{
					frontend.parsetree.OperatorNode tmp25_AST = null;
					tmp25_AST = (frontend.parsetree.OperatorNode)astFactory.create(LT(1),"frontend.parsetree.OperatorNode");
					// Each further + or - is made root over the tree built so far, which makes the
					// operators left-associative: "a - b + c" gives (+ (- a b) c), and "-a + b"
					// gives (+ (- a) b).
					astFactory.makeASTRoot(currentAST, tmp25_AST);
					match(PLUS);
					break;
				}
				case MINUS:
				{
					frontend.parsetree.OperatorNode tmp26_AST = null;
					tmp26_AST = (frontend.parsetree.OperatorNode)astFactory.create(LT(1),"frontend.parsetree.OperatorNode");
					astFactory.makeASTRoot(currentAST, tmp26_AST);
					match(MINUS);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				term();
				astFactory.addASTChild(currentAST, returnAST);
			}
			else {
				break _loop25;
			}
			
		} while (true);
		}
		expression_AST = (AST)currentAST.root;
		returnAST = expression_AST;
	}
	
	public final void condition() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST condition_AST = null;
		
		switch ( LA(1)) {
		case LITERAL_ODD:
		{
			frontend.parsetree.ConditionNode tmp27_AST = null;
			tmp27_AST = (frontend.parsetree.ConditionNode)astFactory.create(LT(1),"frontend.parsetree.ConditionNode");
			// odd makes a ConditionNode with the expression as its only child.
			astFactory.makeASTRoot(currentAST, tmp27_AST);
			match(LITERAL_ODD);
			expression();
			astFactory.addASTChild(currentAST, returnAST);
			condition_AST = (AST)currentAST.root;
			break;
		}
		case IDENT:
		case NUMBER:
		case PLUS:
		case MINUS:
		case LPAREN:
		{
			// Without odd, a relation is required: the operator node becomes root over the left
			// expression and then takes the right one, so "x # 0" gives (# x 0).
			expression();
			astFactory.addASTChild(currentAST, returnAST);
			{
			switch ( LA(1)) {
			case EQUALS:
			{
				frontend.parsetree.ConditionNode tmp28_AST = null;
				tmp28_AST = (frontend.parsetree.ConditionNode)astFactory.create(LT(1),"frontend.parsetree.ConditionNode");
				astFactory.makeASTRoot(currentAST, tmp28_AST);
				match(EQUALS);
				break;
			}
			case DIAMOND:
			{
				frontend.parsetree.ConditionNode tmp29_AST = null;
				tmp29_AST = (frontend.parsetree.ConditionNode)astFactory.create(LT(1),"frontend.parsetree.ConditionNode");
				astFactory.makeASTRoot(currentAST, tmp29_AST);
				match(DIAMOND);
				break;
			}
			case LT:
			{
				frontend.parsetree.ConditionNode tmp30_AST = null;
				tmp30_AST = (frontend.parsetree.ConditionNode)astFactory.create(LT(1),"frontend.parsetree.ConditionNode");
				astFactory.makeASTRoot(currentAST, tmp30_AST);
				match(LT);
				break;
			}
			case LEQ:
			{
				frontend.parsetree.ConditionNode tmp31_AST = null;
				tmp31_AST = (frontend.parsetree.ConditionNode)astFactory.create(LT(1),"frontend.parsetree.ConditionNode");
				astFactory.makeASTRoot(currentAST, tmp31_AST);
				match(LEQ);
				break;
			}
			case GT:
			{
				frontend.parsetree.ConditionNode tmp32_AST = null;
				tmp32_AST = (frontend.parsetree.ConditionNode)astFactory.create(LT(1),"frontend.parsetree.ConditionNode");
				astFactory.makeASTRoot(currentAST, tmp32_AST);
				match(GT);
				break;
			}
			case GEQ:
			{
				frontend.parsetree.ConditionNode tmp33_AST = null;
				tmp33_AST = (frontend.parsetree.ConditionNode)astFactory.create(LT(1),"frontend.parsetree.ConditionNode");
				astFactory.makeASTRoot(currentAST, tmp33_AST);
				match(GEQ);
				break;
			}
			default:
			{
				// A lone expression with no relation operator after it ends parsing here.
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			expression();
			astFactory.addASTChild(currentAST, returnAST);
			condition_AST = (AST)currentAST.root;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		returnAST = condition_AST;
	}
	
	public final void term() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST term_AST = null;
		
		factor();
		astFactory.addASTChild(currentAST, returnAST);
		{
		_loop29:
		do {
			if ((LA(1)==TIMES||LA(1)==OVER)) {
				{
				switch ( LA(1)) {
				case TIMES:
				{
					frontend.parsetree.OperatorNode tmp34_AST = null;
					tmp34_AST = (frontend.parsetree.OperatorNode)astFactory.create(LT(1),"frontend.parsetree.OperatorNode");
					// The same left-associative building as in expression, one level tighter: "a *
					// b / c" gives (/ (* a b) c), and each term's tree becomes a child of the + or
					// - nodes above it.
					astFactory.makeASTRoot(currentAST, tmp34_AST);
					match(TIMES);
					break;
				}
				case OVER:
				{
					frontend.parsetree.OperatorNode tmp35_AST = null;
					tmp35_AST = (frontend.parsetree.OperatorNode)astFactory.create(LT(1),"frontend.parsetree.OperatorNode");
					astFactory.makeASTRoot(currentAST, tmp35_AST);
					match(OVER);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				factor();
				astFactory.addASTChild(currentAST, returnAST);
			}
			else {
				break _loop29;
			}
			
		} while (true);
		}
		term_AST = (AST)currentAST.root;
		returnAST = term_AST;
	}
	
	public final void factor() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST factor_AST = null;
		Token  i = null;
		frontend.parsetree.IdentNode i_AST = null;
		
		switch ( LA(1)) {
		case IDENT:
		{
			i = LT(1);
			i_AST = (frontend.parsetree.IdentNode)astFactory.create(i,"frontend.parsetree.IdentNode");
			astFactory.addASTChild(currentAST, i_AST);
			match(IDENT);
			
			// Constants and variables are both allowed in an expression. Only a procedure name is
			// reported here; an undeclared one has already been reported by use.
			Definition d = use(i);
			if (d instanceof ProcedureDef) {
			nameError(i, "procedure " + i.getText() + " used in an expression");
			}
			
			factor_AST = (AST)currentAST.root;
			break;
		}
		case NUMBER:
		{
			frontend.parsetree.NumberNode tmp36_AST = null;
			tmp36_AST = (frontend.parsetree.NumberNode)astFactory.create(LT(1),"frontend.parsetree.NumberNode");
			// A number becomes a leaf NumberNode.
			astFactory.addASTChild(currentAST, tmp36_AST);
			match(NUMBER);
			factor_AST = (AST)currentAST.root;
			break;
		}
		case LPAREN:
		{
			// Parentheses leave no node; grouping shows only in the tree's shape, as "(a + b) * c"
			// gives (* (+ a b) c).
			match(LPAREN);
			expression();
			astFactory.addASTChild(currentAST, returnAST);
			match(RPAREN);
			factor_AST = (AST)currentAST.root;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		returnAST = factor_AST;
	}
	
	
	/**
	 * Indexed by token type and used for names in messages. The order must match the numbers the
	 * lexer uses, such as "call" at 15 in its literal table and at index 15 here.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"PROGRAM",
		"DOT",
		"\"const\"",
		"COMMA",
		"SEMICOLON",
		"IDENT",
		"EQUALS",
		"NUMBER",
		"\"var\"",
		"\"procedure\"",
		"ASSIGNOP",
		"\"call\"",
		"QUESTION",
		"EXCLAM",
		"\"begin\"",
		"\"end\"",
		"\"if\"",
		"\"then\"",
		"\"while\"",
		"\"do\"",
		"\"odd\"",
		"DIAMOND",
		"LT",
		"LEQ",
		"GT",
		"GEQ",
		"PLUS",
		"MINUS",
		"TIMES",
		"OVER",
		"LPAREN",
		"RPAREN",
		"WS"
	};
	
	protected void buildTokenTypeASTClassMap() {
		tokenTypeToASTClassMap = new Hashtable();
		// Type 4, the index of "PROGRAM" in _tokenNames, defaults to ProcedureNode, so a node made
		// for that type without a class name still gets that class.
		tokenTypeToASTClassMap.put(new Integer(4), frontend.parsetree.ProcedureNode.class);
	};
	
	
	}
