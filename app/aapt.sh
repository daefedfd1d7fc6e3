#!/usr/bin/env bash
# Makes the R classes (the app's and each library's whose R the code reads) and the resource package
# that Robolectric loads, with Debian's aapt, from src/main and the AARs' res/ (unpacked by android-libs).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
aars=$2
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/generated-sources/r" "$out/aar-res"
mkdir -p "$out/generated-sources/r" "$out/aar-res" "$out/test-classes/com/android/tools"

# aapt1 has no navigation resource type: the graphs of res/navigation are compiled as xml resources.
rm -rf "$out/res" && cp -r "$root/src/main/res" "$out/res"
if [ -d "$out/res/navigation" ]; then
  mkdir -p "$out/res/xml" && mv "$out/res/navigation"/* "$out/res/xml/" && rmdir "$out/res/navigation"
  { grep -rl '@navigation/' "$out/res" || true; } | xargs -r sed -i 's|@navigation/|@xml/|g'
fi
res=(-S "$out/res")
[ -d "$root/src/main/assets" ] && res+=(-A "$root/src/main/assets")
packages=(com.teldelor.libraries.utils com.quadarix.googlemaps)
for aar in "$aars"/*/; do
  name=$(basename "$aar")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  cp -r "$aar/res" "$out/aar-res/$name"
  res+=(-S "$out/aar-res/$name")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done

# Debian's aapt is aapt1 and its framework-res.apk is API 29; at build time, in the copies: folders for
# API 30 and up, values that name newer framework attributes are left out, <id> and <macro> (aapt2 tags) become an id item and the
# macro's value, a layout's forward @id reference is made a @+id, a
# fraction dimen an item, and a framework attribute given a format again is named without it.
rm -rf "$out"/aar-res/*/*-v3[0-9]
find "$out/aar-res" -name '*.xml' | perl -e '
  my (%macro, %text);
  chomp(my @files = <STDIN>);
  for my $f (@files) { open my $h, "<", $f; local $/; $text{$f} = <$h>;
    $macro{$1} = $2 while $text{$f} =~ m{<macro name="([^"]+)">([^<]*)</macro>}g }
  for my $f (@files) { my $s = $text{$f};
    $s =~ s{\n[^\n]*android:(lStar|windowSplashScreen\w*)[^\n]*}{}g;
    $s =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
    $s =~ s{\@macro/(\w+)}{$macro{$1}}g;
    $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $s =~ s{"\@id/}{"\@+id/}g if $f =~ m{/layout[^/]*/};
    $s =~ s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    $s =~ s{<attr format="[^"]*" name="android:}{<attr name="android:}g;
    if ($s ne $text{$f}) { open my $h, ">", $f; print $h $s } }'

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

# android:lStar (API 31) is not in API 29's framework, so its styleable index is missing from the R classes
# that androidx.core reads; it points at the library's own lStar attribute of the same styleable.
find "$out/generated-sources/r" -name R.java -exec sed -i \
  's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' {} +

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.teldelor.demo
PROPS
