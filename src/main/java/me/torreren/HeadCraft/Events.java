/*
 * Gives player heads three extra uses through server events. Naming a plain head in an anvil makes
 * it that player's head, and grindstone clicks put a plain head in the output when one input holds
 * a head. Right-clicking with a plain head on an item in the player's own inventory packs the item
 * into the head, or unpacks it. Pack heads carry a string under ItemPacks' content key, written
 * through Utils, and the place and click handlers use that key to tell a pack from an ordinary
 * head. The grindstone and packing handlers first read Main's switches.
 */
package me.torreren.HeadCraft;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.GrindstoneInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class Events implements Listener {

	/**
	 * Looked up from the running plugin instance, so this listener must be created after Main is
	 * loaded, as Main.onEnable does.
	 */
	private Main plugin = Main.getPlugin(Main.class);
	
	/**
	 * Runs while the anvil output is being prepared; setting a result here replaces what the
	 * output slot shows, and returning early leaves the anvil's own result in place.
	 */
	@EventHandler
	public void onAnvilUse(PrepareAnvilEvent e) {
		final AnvilInventory inv = e.getInventory();
		final ItemStack headSlot = inv.getItem(0);
		
		if(headSlot == null)
			return;
		
		//checks if slot 0 contains a plain player head
		//and slot 1 is empty
		if(headSlot.isSimilar(new ItemStack(Material.PLAYER_HEAD)) && inv.getItem(1) == null) {
			// The rename box text is taken as the player name, so typing a name over a plain head
			// asks for that player's head.
			String playerName = inv.getRenameText();
			
			if (playerName == null || playerName == "")
				return;
			if(playerName.isBlank() || playerName.isEmpty())
				return;
			
			// The new head keeps the input count, so 5 plain heads named in one go give 5 heads of
			// that player.
			ItemStack playerskull = new ItemStack(Material.PLAYER_HEAD, headSlot.getAmount());
			SkullMeta meta = (SkullMeta)playerskull.getItemMeta();
			OfflinePlayer player = plugin.getServer().getOfflinePlayer(playerName);
			if(player == null)
				return;
			meta.setOwningPlayer(player);		    
			playerskull.setItemMeta(meta);
			e.setResult(playerskull);
		}
	}

	/**
	 * Slots 0 and 1 are the grindstone inputs and slot 2 the output; every change is done in a
	 * task run one tick later, after the server has applied the click itself.
	 */
	@EventHandler
	public void onGrindstoneUse(InventoryClickEvent e) {
		if(e.getClickedInventory() == null)
			return;
		if(plugin.isGrindstoneEnabled() == false)
			return;
	    
		if (e.getClickedInventory().getType().equals(InventoryType.GRINDSTONE)) {
			final GrindstoneInventory inv = (GrindstoneInventory)e.getClickedInventory();
			final int slot = e.getSlot();
		        
			// Only clicks on the two input slots are handled; clicks on the output slot fall
			// through untouched.
			if(slot == 0 || slot == 1) {
		            
				//Swapping items
				if (e.getCursor().getType().equals(Material.PLAYER_HEAD) 
						&& !e.getCursor().isSimilar(new ItemStack(Material.PLAYER_HEAD))) {
		        
					e.setCancelled(false);
	        		new BukkitRunnable() {
	        			 @Override
	        			 public void run() {
	        				 final ItemStack handItem = e.getCursor();
	        				 // Cursor and slot contents trade places, so clicking a named head
	        				 // onto a full slot picks that slot's stack up.
	        				 e.setCursor(inv.getItem(slot));
	        				 inv.setItem(slot, handItem);
	        	        
	        				 // Each flag is true when exactly one input slot holds a head and the
	        				 // other is empty.
	        				 final boolean headSlot1 = inv.getItem(0) != null && 
	        						 inv.getItem(0).getType().equals(Material.PLAYER_HEAD) 
	        						 && inv.getItem(1) == null;
	        				 final boolean headSlot2 = inv.getItem(1) != null && 
	        						 inv.getItem(1).getType().equals(Material.PLAYER_HEAD) 
	        						 && inv.getItem(0) == null;
	        	        
	        				 if(headSlot1 || headSlot2) {
	        					 // The output copies the clicked slot's count, e.g. 3 named heads
	        					 // placed give 3 plain heads in slot 2.
	        					 inv.setItem(2, new ItemStack(Material.PLAYER_HEAD, 
	        					 inv.getItem(slot).getAmount()));
	        				 } else {
	        					 // Any other input mix empties the output so no plain head is
	        					 // offered.
	        					 inv.clear(2);
	        				 }
	        	        
	        			 }
	        		}.runTask(plugin);
	       
		        //Repairing heads
		        } else {
	        	
		         // For all other input clicks the output is recomputed a tick later; unlike the
		         // swap branch, this path never clears slot 2.
		         new BukkitRunnable() {
		        	 @Override
		        	 public void run() {
		        		 if(inv.getItem(0) == null && inv.getItem(1) == null)
		        			 return;
		                
		                 if((inv.getItem(0) == null && inv.getItem(1).getType().equals(Material.PLAYER_HEAD))
		                		 || (inv.getItem(1) == null && inv.getItem(0).getType().equals(Material.PLAYER_HEAD))) {
		                     // The ternary picks the filled input slot for the count: slot 1 when
		                     // slot 0 is empty, otherwise slot 0.
		                     inv.setItem(2, new ItemStack(Material.PLAYER_HEAD, 
		                     inv.getItem(
		                    	(inv.getItem(0) == null ? 1 : 0)
		                    	).getAmount()));
		                 }
		                             	         
		        	 }
		         }.runTask(plugin);
	          
		        }
	      
			}
		}
	}
	
	/**
	 * Cancelling placement keeps a pack head as an item instead of turning it into a block.
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		if(e.getItemInHand().getType().equals(Material.PLAYER_HEAD) && 
				Utils.hasNBTtag(e.getItemInHand(),  ItemPacks.getContentNBTkey())) {
			e.setCancelled(true);
		}
	}
	
	/**
	 * Handles right-clicks with a head on the cursor over a slot in the player's own inventory;
	 * creative players are skipped.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		if(plugin.isItemPackingEnabled() == false)
			return;
		
		Player p = (Player)e.getWhoClicked();
		if(p.getGameMode().equals(GameMode.CREATIVE))
			return;
		if(e.getClickedInventory() == null)
			return;
		
		if (e.getClickedInventory().getType().equals(InventoryType.PLAYER)) {
			// Both stacks are cloned, edited, and only written back through setCursor and setItem.
			ItemStack cursorItem = e.getCursor().clone();
			ItemStack currentItem = e.getCurrentItem().clone();
			Material currentItemType = currentItem.getType();
			
			if(cursorItem.getType().equals(Material.PLAYER_HEAD) && e.isRightClick()) {
				boolean hasContent = Utils.hasNBTtag(cursorItem, ItemPacks.getContentNBTkey());
				boolean isAir = currentItemType.equals(Material.AIR);
				
				// takes the content out of the ItemPack
				if(isAir && hasContent && cursorItem.getAmount() == 1) {
					ItemStack newItem = ItemPacks.getContent(cursorItem);
					e.setCursor(new ItemStack(Material.PLAYER_HEAD));
					e.setCancelled(true);
					e.getClickedInventory().setItem(e.getSlot(), newItem);
				}
				// put item into the ItemPack
				else if(!isAir && hasContent == false) {
					
					// Shulker boxes, heads, bundles and enchanted items or books are refused, and
					// the click goes ahead as usual.
					if(currentItemType.equals(Material.SHULKER_BOX) 
							|| currentItemType.equals(Material.WHITE_SHULKER_BOX) 
							|| currentItemType.equals(Material.ORANGE_SHULKER_BOX) 
							|| currentItemType.equals(Material.MAGENTA_SHULKER_BOX) 
							|| currentItemType.equals(Material.LIGHT_BLUE_SHULKER_BOX) 
							|| currentItemType.equals(Material.YELLOW_SHULKER_BOX) 
							|| currentItemType.equals(Material.LIME_SHULKER_BOX) 
							|| currentItemType.equals(Material.PINK_SHULKER_BOX) 
							|| currentItemType.equals(Material.GRAY_SHULKER_BOX) 
							|| currentItemType.equals(Material.LIGHT_GRAY_SHULKER_BOX) 
							|| currentItemType.equals(Material.CYAN_SHULKER_BOX) 
							|| currentItemType.equals(Material.PURPLE_SHULKER_BOX) 
							|| currentItemType.equals(Material.BLUE_SHULKER_BOX) 
							|| currentItemType.equals(Material.BROWN_SHULKER_BOX) 
							|| currentItemType.equals(Material.GREEN_SHULKER_BOX) 
							|| currentItemType.equals(Material.RED_SHULKER_BOX) 
							|| currentItemType.equals(Material.BLACK_SHULKER_BOX)
							) {
						
						return;
					}
					if(currentItemType.equals(Material.PLAYER_HEAD)) {
						return;
					}
					// Bundles are tested only when the running server knows a material named
					// BUNDLE.
					if(Material.getMaterial("BUNDLE") != null) {
						if(currentItemType.equals(Material.BUNDLE)) {
							return;
						}
					}
					if(currentItem.getItemMeta().hasEnchants() 
							|| currentItemType.equals(Material.ENCHANTED_BOOK)) {
						return;
					}
					
					ItemStack itemstackOut = null;
					// With equal counts, 4 heads on 4 dirt give 4 packs of one dirt each;
					// otherwise, e.g. 3 heads on 10 dirt, one pack holds all 10.
					if(cursorItem.getAmount() == currentItem.getAmount()) {
						//one item per head: the result is as many packs as heads on the cursor
						currentItem.setAmount(1);
						itemstackOut = ItemPacks.getItemPack(currentItem, cursorItem.getAmount());
					} else {
						itemstackOut = ItemPacks.getItemPack(currentItem);
					}
					
					e.setCursor(itemstackOut);
					e.setCancelled(true);
					// Heads not used stay in the clicked slot: 3 heads on 10 dirt make one pack
					// and put 2 plain heads where the dirt was.
					if(itemstackOut.getAmount() != cursorItem.getAmount()) {
						cursorItem.setAmount(cursorItem.getAmount() - itemstackOut.getAmount());
						e.getClickedInventory().setItem(e.getSlot(), cursorItem);
					} else {
						e.getClickedInventory().setItem(e.getSlot(), null);
					}
					
				}
			}
		}
	}
	
	
}
