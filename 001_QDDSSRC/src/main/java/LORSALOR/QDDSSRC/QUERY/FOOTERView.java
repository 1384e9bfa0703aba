package LORSALOR.QDDSSRC.QUERY;

import com.ibm.as400ad.webfacing.runtime.view.AIDKey;
import com.ibm.as400ad.webfacing.runtime.view.RecordViewDefinition;

public class FOOTERView extends RecordViewDefinition
{
    public FOOTERView()
    {
        super("FOOTER");

        setVersionDigits(501010000L);
        setPrimaryFileDisplaySize(new Integer(0));

        setIsOutputOnly(true);
        add(new AIDKey("CA03", "EXIT", "FOOTER", 2));
        // Footer fields sit on lines 22 to 23, below the subfile area, which ends at line 19.
        setFirstFieldLine(22);
        setLastFieldLine(23);
    }
}
