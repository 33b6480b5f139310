package frontend;

import antlr.RecognitionException;
import antlr.TokenStreamException;
import antlr.TokenStreamRecognitionException;

import compiler.Frontend;

import frontend.parser.PL0Lexer;
import frontend.parser.PL0Parser;
import frontend.parsetree.ProcedureNode;
import frontend.symbol.SymbolTable;

import intermediate.CodeContainer;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Lexer und Parser fuer PL/0.
 */
public class PL0Frontend implements Frontend
{

  /**
   * Static, so every PL0Frontend, including ones built with the no-argument constructor, returns
   * the compiler last passed to the one-argument constructor.
   */
  private static compiler.Compiler compiler;
  /**
   * Quellcodedatei.
   */
  private String filename;

  /**
   * Parser f&uuml;r die kompilierte Quellcodedatei.
   */
  private PL0Parser parser;

  /**
   * true Gdw. im Eingabeprogramm ein Fehler vorliegt.
   */
  private boolean exceptionsfound;

  /**
   * Neues Frontend-Object ohne eigenen Compiler.
   */
  public PL0Frontend()
  {
  }

  public PL0Frontend(compiler.Compiler compiler) {
    // Replaces the shared compiler for all instances, not just this one.
    PL0Frontend.compiler = compiler;
  }

  /**
   * Liest das Compiler-Object aus.
   * @return den aktuellen Compiler.
   */
  public compiler.Compiler getCompiler()  {
    return compiler;
  }

  public void setInputSource(Object source) {
    // The source must be a String holding a file name; any other type fails here with a
    // ClassCastException.
    this.filename = (String) source;
  }

  /**
   * Kompiliert eine PL/0-Datei in den IR-Code der Hauptprozedur. <br>
   * @return Liefert den IR-Code der Hauptprozedur.
   */
  public CodeContainer transformToIntermediate()
  {

    BufferedReader fileReader = null;
    try
    {

      fileReader = new BufferedReader(new FileReader(this.filename));

    }
    catch (FileNotFoundException ex)
    {
      System.err.println("File not found");
      exceptionsfound = true;
      return null;
    }

    parse(fileReader);
    try
    {
      // Parsing is done with the file, on success and on errors.
      fileReader.close();
    }
    catch (IOException ex)
    {
    }

    // The tree is only converted after a parse with no reported errors; otherwise null is
    // returned.
    if(!exceptionsfound)
    {
      // The root built by program() is cast to ProcedureNode, so the grammar's start rule must
      // produce that node type.
      ProcedureNode ast = (ProcedureNode) this.parser.getAST();

      return ast.createIntermediateCode();
    }
    return null;
  }

  /**
   * Parst die Datei mit den erkannten Quellcode.
   * 
   * @param input Eingabereader.
   */
  private void parse(BufferedReader input)
  {
    // Cleared on every run, so exceptionsFound reports only the latest parse.
    exceptionsfound = false;
    //status wieder reseten, weil global!
    SymbolTable.getSymbolTable().reset();


    PL0Lexer lexer = new PL0Lexer(input);
    parser = new PL0Parser(lexer);

    try
    {
      parser.program();

    }
    catch (RecognitionException ex)
    {
      String errormsg = "Error at line " + ex.getLine() + ":" + ex.getColumn() + " in file " + this.filename + ": " + ex.getMessage();


      System.err.println(errormsg);
      exceptionsfound = true;

    }
    catch (TokenStreamException ex)
    { //fehler reported die wichtigen Daten in einer anderen Exception
      // Token stream errors of other types carry no position and are printed through toString.
      String errormsg = ex.toString();
      if(ex instanceof TokenStreamRecognitionException)
      {
        RecognitionException rex = ((TokenStreamRecognitionException) ex).recog;
        errormsg = "Error at line " + rex.getLine() + ":" + rex.getColumn() + " in file " + this.filename + ": " + rex.getMessage();
      }
      
      System.err.println(errormsg);
      exceptionsfound = true;

    }
  }

  /**
   * @return true, wenn beim Parsen Fehler gefunden wurden.
   */
  public boolean exceptionsFound()
  {
    return this.exceptionsfound;
  }
}
