package app.payment

class BannerViewHolder(
    private val binding: BannerItemBinding,
    private val onBannerClick: (ResultInfo) -> Unit,
) : BaseHolder(binding) {
    override fun bind(item: Any) {
        // The item must be a HintHelperItem; any other type throws ClassCastException.
        val data = item as HintHelperItem
        binding.bannerText.text = TextResolver.resolveText(data.text, binding.root.context)
        // The listener gets its own fresh state holder on every bind
        binding.bannerContainer.setOnClickListener(BannerItemClickListener(kotlin.jvm.internal.o0_2(), this, data))
    }
}
