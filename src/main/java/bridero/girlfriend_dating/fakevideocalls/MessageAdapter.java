package bridero.girlfriend_dating.fakevideocalls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the chat lines: the user's on the right in blue, the echoed replies on the left in grey.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private List<ResponseMessage> responseMessages;

    public MessageAdapter(List<ResponseMessage> responseMessages) {
        this.responseMessages = responseMessages;
    }

    /**
     * The row layout doubles as the view type, so each side gets its own layout.
     */
    @Override
    public int getItemViewType(int position) {
        return responseMessages.get(position).isMe() ? R.layout.message_me : R.layout.message_other;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(responseMessages.get(position).getTextMessage());
    }

    @Override
    public int getItemCount() {
        return responseMessages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_message);
        }
    }
}
