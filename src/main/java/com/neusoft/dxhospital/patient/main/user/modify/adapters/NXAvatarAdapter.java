/*
 * Shows each file of one directory as a RecyclerView item and passes a tapped file's absolute path
 * to an NXSelectAvatarView. setData reads the directory's files and refreshes the view. Each bound
 * holder loads its file's image with Glide. On a click, the holder looks the file up again by its
 * current adapter position.
 */
package com.neusoft.dxhospital.patient.main.user.modify.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.user.modify.interfaces.NXSelectAvatarView;

import java.io.File;

public class NXAvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context mContext=null;
    private LayoutInflater inflater=null;
    private NXSelectAvatarView mAvatarView=null;
    /**
     * Null until setData runs, and also null when listFiles fails or the path is not a directory;
     * getItemCount then reports 0.
     */
    private File[] avatars=null;
    
    public NXAvatarAdapter(Context context,NXSelectAvatarView avatarView){
    	mContext=context;
    	inflater=LayoutInflater.from(context);
    	mAvatarView=avatarView;
    }
    
    public void setData(File localAvatarDir){
    	avatars= localAvatarDir.listFiles();
    	notifyDataSetChanged();
    }
    
	@Override
	public int getItemCount() {
		
		return avatars==null?0:avatars.length;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View itemView=inflater.inflate(R.layout.item_avatar, parent, false);
		return new AvatarHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		File avatar=avatars[position];
		AvatarHolder aHolder=(AvatarHolder)holder;
		String avatarPath=avatar.getPath();
		Glide.with(mContext)
		.load(avatarPath)
		.into(aHolder.ivAvatar);
	}
    
	private class AvatarHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		@ViewInject(R.id.iv_avatar)
		private ImageView ivAvatar;
		
		private AvatarHolder(View itemView){
			super(itemView);
			itemView.setTag(this);
			// Fills ivAvatar from the item view through its @ViewInject annotation; the tag lets
			// code holding only the item view reach this holder.
			ViewUtils.inject(this, itemView);
			itemView.setOnClickListener(this);
		}
		
		@Override
		public void onClick(View view) {
			int position=getAdapterPosition();
			// NO_POSITION means the item is no longer in the adapter's data, for example when it
			// was removed before the click arrived, so avatars cannot be indexed.
			if(position==RecyclerView.NO_POSITION){
				return;
			}
			File avatar=avatars[position];
			mAvatarView.onAvatarClick(avatar.getAbsolutePath());
		}
	}
}
