/*
 * Fixed integer codes for each PL/0 token kind: keyword literals, identifiers, numbers, operators,
 * punctuation and whitespace, plus the end-of-file and empty-lookahead markers.
 */
package frontend.parser;

/**
 * Each code names exactly one token kind, so the values must stay distinct; codes 0 and 2 are not
 * assigned here.
 */
public interface PL0ParserTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int PROGRAM = 4;
	int DOT = 5;
	int LITERAL_CONST = 6;
	int COMMA = 7;
	int SEMICOLON = 8;
	int IDENT = 9;
	int EQUALS = 10;
	int NUMBER = 11;
	int LITERAL_VAR = 12;
	int LITERAL_PROCEDURE = 13;
	int ASSIGNOP = 14;
	int LITERAL_CALL = 15;
	int QUESTION = 16;
	int EXCLAM = 17;
	int LITERAL_BEGIN = 18;
	int LITERAL_END = 19;
	int LITERAL_IF = 20;
	int LITERAL_THEN = 21;
	int LITERAL_WHILE = 22;
	int LITERAL_DO = 23;
	int LITERAL_ODD = 24;
	int DIAMOND = 25;
	int LT = 26;
	int LEQ = 27;
	int GT = 28;
	int GEQ = 29;
	int PLUS = 30;
	int MINUS = 31;
	int TIMES = 32;
	int OVER = 33;
	int LPAREN = 34;
	int RPAREN = 35;
	int WS = 36;
}
