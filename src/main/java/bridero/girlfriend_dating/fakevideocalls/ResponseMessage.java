/*
 * Holds one chat line: its text and whether it counts as sent by the user (true) or received
 * (false).
 */
package bridero.girlfriend_dating.fakevideocalls;

public class ResponseMessage {
    private  String textMessage;
    private  boolean isMe;

    ResponseMessage(String textMessage, boolean isMe) {
        this.textMessage = textMessage;
        this.isMe = isMe;
    }

    String getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    boolean isMe() {
        return isMe;
    }

    public void setMe(boolean me) {
        isMe = me;
    }
}
