/*
 * Binds file messages in a chat list. The row shows the file's name and its size as formatted
 * text, and a tap opens FileDetailActivity with the file's show URL, name and size as extras.
 */
package chatitem;

import android.content.Intent;
import android.text.format.Formatter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.MediaUrlHelper;
import com.chat.uikit.R;
import com.chat.uikit.chat.FileDetailActivity;
import com.lorvevan.wukongim.msgmodel.WKFileContent;

import msgitem.ChatMsgItem;
import provider.ChatItemProvider;

/**
 * A chat row of a file message (type 8): the file's name and size; a tap opens the file's detail,
 * which downloads and opens it.
 */
public class FileItemProvider extends ChatItemProvider {
    @Override
    public int getItemViewType() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_file;
    }

    @Override
    public void convert(BaseViewHolder holder, ChatMsgItem item) {
        // Every item of this view type must carry a WKFileContent; any other content type makes
        // this cast throw.
        WKFileContent file = (WKFileContent) item.wkMsg.baseContentMsgModel;
        holder.setText(R.id.nameTv, file.name);
        // Formatter turns a byte count into a short string with a unit, for example 1536 becomes
        // about 1.5 kB.
        holder.setText(R.id.sizeTv, Formatter.formatFileSize(getContext(), file.size));
        holder.itemView.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), FileDetailActivity.class)
                .putExtra("url", MediaUrlHelper.getShowUrl(file.url)).putExtra("name", file.name).putExtra("size", file.size)));
    }
}
