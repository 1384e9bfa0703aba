package com.ibm.connector.imstoc;

import com.ibm.connector.Communication;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.imstoc.IMSConverter;
import com.ibm.record.IByteBuffer;

import java.io.UnsupportedEncodingException;

/**
 * Example: runs transaction UPPER with the text of the arguments on the transaction host through
 * the connector, prints the reply and disconnects. The settings host.name (localhost), host.port
 * (9999), host.user and host.password say where the host runs and whom it lets in.
 */
public class IMSConnectorExample
{
  /**
   * The simplest record: its bytes as they are.
   */
  public static class ByteRecord implements IByteBuffer
  {
    private byte[] _bytes;

    public ByteRecord(byte[] bytes)
    {
      _bytes = bytes;
    }

    public byte[] getBytes()
    {
      return _bytes;
    }

    public void setBytes(byte[] bytes)
    {
      _bytes = bytes;
    }

    public boolean checkBytes(byte[] bytes)
    {
      return bytes != null;
    }
  }

  public static void main(String[] args) throws UnsupportedEncodingException
  {
    IMSLogonInfo logonInfo = new IMSLogonInfo();
    logonInfo.setUser(System.getProperty("host.user", "USER1"));
    logonInfo.setPassword(System.getProperty("host.password", "SECRET"));
    RuntimeContext.getCurrent().setLogonInfo(logonInfo);

    IMSConnectionSpec connectionSpec = new IMSConnectionSpec();
    connectionSpec.setHostName(System.getProperty("host.name", "localhost"));
    connectionSpec.setPortNumber(Integer.getInteger("host.port", 9999).intValue());
    IMSInteractionSpec interactionSpec = new IMSInteractionSpec();
    interactionSpec.setMode(IMSInteractionSpec.MODE_SEND_RECEIVE);

    String text = args.length > 0 ? String.join(" ", args) : "hello from the connector";
    // A record is a message segment: its length LL (LL and ZZ included), ZZ and the data.
    byte[] data = new IMSConverter("Cp037").getBytes("UPPER " + text, false);
    byte[] segment = new byte[data.length + 4];
    segment[0] = (byte) (segment.length >> 8);
    segment[1] = (byte) segment.length;
    System.arraycopy(data, 0, segment, 4, data.length);
    ByteRecord input = new ByteRecord(segment);
    ByteRecord output = new ByteRecord(null);

    Communication communication = connectionSpec.createCommunication();
    communication.execute(interactionSpec, input, output);
    // The reply is the segments' LL ZZ and data; this one has a single segment.
    byte[] reply = output.getBytes();
    System.out.println("Sent:  UPPER " + text);
    System.out.println("Reply: " + new String(reply, 4, reply.length - 4, "Cp037"));
    communication.disconnect();
  }
}
