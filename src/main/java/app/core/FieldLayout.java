/*
 * Keeps a descriptor string with its owner and object array, and decodes a flags integer from the
 * start of the descriptor. fieldType then maps those flags to one of three codes.
 */
package app.core;

public final class FieldLayout {    
    public final String descriptor;
    
    public final Object[] objects;
    
    public final AbstractMessageList owner;
    
    public final int flags; 
    
    
    public FieldLayout(AbstractMessageList owner, String descriptor, Object[] objects) {
        this.owner = owner;
        this.descriptor = descriptor;
        this.objects = objects;
        
        final char firstChar = descriptor.charAt(0);
        
        // A first char below 0xD800 is the whole value; for example, 'A' gives flags 65.
        if (firstChar < '\ud800') {
            this.flags = firstChar;
            return;
        }
        
        // chars at or above 0xD800 carry 13 bits each; the first lower char ends the value
        int result = firstChar & 0x1fff;
        
        int index = 1;
        
        int shift = 13;
       
        char currentChar;        
         
        for (; true; ++index, shift += 13) {
            currentChar = descriptor.charAt(index);
            
            if (currentChar < 0xd800) break;
            
            result |= (currentChar & 0x1fff) << (shift & 31);
        }
        
        this.flags = result | (currentChar << (shift & 31));
    }
    
            
    /**
     * Bit 1 takes priority over bit 4: flags 5 gives 1, flags 4 gives 3, and flags 0 gives 2.
     */
    public final int fieldType() {
        if ((this.flags & 1) != 0) return 1;
        
        if ((this.flags & 4) == 4) return 3;
        
        return 2;
    }
}
