header {
package frontend.parser;

import frontend.parsetree.ProcedureNode;
import frontend.symbol.ConstantDef;
import frontend.symbol.Definition;
import frontend.symbol.ProcedureDef;
import frontend.symbol.SymbolTable;
import frontend.symbol.VariableDef;

import java.util.LinkedList;
import java.util.List;
}

/**
 * Parser fuer PL/0. Baut den Syntaxbaum und fuellt waehrend des Parsens die Symboltabelle.
 * Syntaxfehler beenden das Parsen mit einer Exception, Namensfehler werden gesammelt.
 */
class PL0Parser extends Parser;

options {
    k = 1;
    buildAST = true;
    defaultErrorHandler = false;
}

// The order gives the token numbers of PL0ParserTokenTypes.
tokens {
    PROGRAM<AST=frontend.parsetree.ProcedureNode>;
    DOT;
    LITERAL_CONST="const";
    COMMA;
    SEMICOLON;
    IDENT;
    EQUALS;
    NUMBER;
    LITERAL_VAR="var";
    LITERAL_PROCEDURE="procedure";
    ASSIGNOP;
    LITERAL_CALL="call";
    QUESTION;
    EXCLAM;
    LITERAL_BEGIN="begin";
    LITERAL_END="end";
    LITERAL_IF="if";
    LITERAL_THEN="then";
    LITERAL_WHILE="while";
    LITERAL_DO="do";
    LITERAL_ODD="odd";
    DIAMOND;
    LT;
    LEQ;
    GT;
    GEQ;
    PLUS;
    MINUS;
    TIMES;
    OVER;
    LPAREN;
    RPAREN;
}

{
    private SymbolTable table = SymbolTable.getSymbolTable();

    /** Namensfehler als Strings "Error at line L:C: ..." */
    private List exceptions = new LinkedList();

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
        return table.getCurrentScope().getElements().size();
    }

    /** Sucht den Namen, ein nicht deklarierter Name ist ein Fehler. */
    private Definition use(Token t) {
        Definition d = table.lookup(t.getText());
        if (d == null) {
            nameError(t, "name " + t.getText() + " is not declared");
        }
        return d;
    }

    private void useVariable(Token t) {
        Definition d = use(t);
        if (d != null && !(d instanceof VariableDef)) {
            nameError(t, t.getText() + " is not a variable");
        }
    }
}

program
    :   block DOT! EOF!
        {
            #program = #(#[PROGRAM,"program"], #program);
            ((ProcedureNode) #program).setScope(table.getBaseScope());
        }
    ;

block
    :   ( constDecl )? ( varDecl )? ( procDecl )* statement
    ;

constDecl!
    :   "const" constDef ( COMMA constDef )* SEMICOLON
    ;

constDef!
    :   i:IDENT EQUALS n:NUMBER
        { define(i, new ConstantDef(i.getText(), Integer.parseInt(n.getText()), nextPos())); }
    ;

varDecl!
    :   "var" i:IDENT { define(i, new VariableDef(i.getText(), nextPos())); }
        ( COMMA j:IDENT { define(j, new VariableDef(j.getText(), nextPos())); } )* SEMICOLON
    ;

procDecl
    :   p:"procedure"^<AST=frontend.parsetree.ProcedureNode> i:IDENT! SEMICOLON!
        {
            ProcedureDef def = new ProcedureDef(i.getText(), nextPos(), table.newScopeNumber(),
                    table.getCurrentScope());
            define(i, def);
            #p.setText("procedure " + i.getText());
            #p.setScope(def);
            table.pushScope(def);
        }
        block SEMICOLON!
        { table.popScope(); }
    ;

statement
    :   (   i:IDENT<AST=frontend.parsetree.IdentNode> { useVariable(i); }
            ASSIGNOP^<AST=frontend.parsetree.AssignNode> expression
        |   "call"^<AST=frontend.parsetree.CallNode> c:IDENT<AST=frontend.parsetree.IdentNode>
            {
                Definition d = use(c);
                if (d != null && !(d instanceof ProcedureDef)) {
                    nameError(c, c.getText() + " is not a procedure");
                }
            }
        |   QUESTION^<AST=frontend.parsetree.InputNode> q:IDENT<AST=frontend.parsetree.IdentNode>
            { useVariable(q); }
        |   EXCLAM^<AST=frontend.parsetree.OutputNode> expression
        |   "begin"^<AST=frontend.parsetree.BeginNode> statement ( SEMICOLON! statement )* "end"!
        |   "if"^<AST=frontend.parsetree.IfNode> condition "then"! statement
        |   "while"^<AST=frontend.parsetree.WhileNode> condition "do"! statement
        )?
    ;

condition
    :   "odd"^<AST=frontend.parsetree.ConditionNode> expression
    |   expression
        (   EQUALS^<AST=frontend.parsetree.ConditionNode>
        |   DIAMOND^<AST=frontend.parsetree.ConditionNode>
        |   LT^<AST=frontend.parsetree.ConditionNode>
        |   LEQ^<AST=frontend.parsetree.ConditionNode>
        |   GT^<AST=frontend.parsetree.ConditionNode>
        |   GEQ^<AST=frontend.parsetree.ConditionNode>
        )
        expression
    ;

expression
    :   ( PLUS! | MINUS^<AST=frontend.parsetree.OperatorNode> )? term
        (   ( PLUS^<AST=frontend.parsetree.OperatorNode> | MINUS^<AST=frontend.parsetree.OperatorNode> )
            term
        )*
    ;

term
    :   factor
        (   ( TIMES^<AST=frontend.parsetree.OperatorNode> | OVER^<AST=frontend.parsetree.OperatorNode> )
            factor
        )*
    ;

factor
    :   i:IDENT<AST=frontend.parsetree.IdentNode>
        {
            Definition d = use(i);
            if (d instanceof ProcedureDef) {
                nameError(i, "procedure " + i.getText() + " used in an expression");
            }
        }
    |   NUMBER<AST=frontend.parsetree.NumberNode>
    |   LPAREN! expression RPAREN!
    ;


/**
 * Lexer fuer PL/0.
 */
class PL0Lexer extends Lexer;

options {
    k = 2;
    defaultErrorHandler = false;
    testLiterals = false;
}

DOT         : '.' ;
COMMA       : ',' ;
SEMICOLON   : ';' ;

IDENT
    options { testLiterals = true; }
    :   ( 'a'..'z' | 'A'..'Z' ) ( 'a'..'z' | 'A'..'Z' | '0'..'9' )*
    ;

EQUALS      : '=' ;
NUMBER      : ( '0'..'9' )+ ;
ASSIGNOP    : ":=" ;
QUESTION    : '?' ;
EXCLAM      : '!' ;
DIAMOND     : '#' ;
LT          : '<' ;
LEQ         : "<=" ;
GT          : '>' ;
GEQ         : ">=" ;
PLUS        : '+' ;
MINUS       : '-' ;
TIMES       : '*' ;
OVER        : '/' ;
LPAREN      : '(' ;
RPAREN      : ')' ;

WS
    :   ( ' ' | '\t' | '\f' | '\r' | '\n' { newline(); } )+
        { $setType(Token.SKIP); }
    ;
