/*
 * Turns a code list into assembler statements and a sized BinarFile, then stores both in the
 * AppWindow's ImmContainer; no file is written here.
 */
package backend;

import app.AppWindow;

import compiler.Backend;

import intermediate.FrameContainer;
import intermediate.frame.Frame;

import java.util.List;

public class I386LinuxBackend implements Backend {

    private compiler.Compiler compiler;
    private I386Frame frame;

    public I386LinuxBackend(compiler.Compiler compiler) {
        this.compiler = compiler;
    }

    public compiler.Compiler getCompiler() {
        return compiler;
    }

    /**
     * Each call returns a new, empty I386Frame.
     */
    public Frame getFrame() {
        return new I386Frame();
    }

	public void transformToExecutable(List codelist, FrameContainer fc) {

	Assembler myAsm = new Assembler(codelist);
	// The cast assumes the compiler passed to the constructor is an AppWindow; otherwise it throws
	// ClassCastException.
	AppWindow appwindow = (AppWindow)this.getCompiler();
		
	myAsm.generateAsmStates();
		
	BinarFile bin = new BinarFile();
	myAsm.generateAddresses(bin);
	
	appwindow.getImmContainer().setAssemblerCodeList(myAsm.getAsmList());
	appwindow.getImmContainer().setBinFile(bin); 
	
	} 
    
}
